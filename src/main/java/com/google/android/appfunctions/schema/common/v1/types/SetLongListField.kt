package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for a List of Long type. */
public class SetLongListField(
  val namespace: String = "",
  val id: String = "",
  override val value: List<Long>
) : SetField<List<Long>> {
  /**
   * Returns true if [other] is of the same type ([SetLongListField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Order matters: listOf(1L, 2L) and listOf(2L, 1L) are unequal, while two empty lists are
    // equal.
    return other is SetLongListField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
