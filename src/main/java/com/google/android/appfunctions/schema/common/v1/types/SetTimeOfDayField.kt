package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for a TimeOfDay type. */
public class SetTimeOfDayField(
  val namespace: String = "",
  val id: String = "",
  override val value: TimeOfDay
) : SetField<TimeOfDay> {
  /**
   * Returns true if [other] is of the same type ([SetTimeOfDayField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Only value decides equality, agreeing with hashCode; namespace and id never distinguish two
    // fields.
    return other is SetTimeOfDayField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
