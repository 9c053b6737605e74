package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent the input of an optional Long type. */
public class SetLongNullableField(
  val namespace: String = "",
  val id: String = "",
  override val value: Long?
) : SetField<Long?> {
  /**
   * Returns true if [other] is of the same type ([SetLongNullableField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Two null values are equal, and null never equals 0L; namespace and id are ignored.
    return other is SetLongNullableField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
