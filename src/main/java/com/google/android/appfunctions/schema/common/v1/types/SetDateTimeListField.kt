package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for a List of DateTime type. */
public class SetDateTimeListField(
  val namespace: String = "",
  val id: String = "",
  override val value: List<DateTime>
) : SetField<List<DateTime>> {
  /**
   * Returns true if [other] is of the same type ([SetDateTimeListField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Lists compare element by element in order, so the same DateTimes in another order are
    // unequal.
    return other is SetDateTimeListField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
