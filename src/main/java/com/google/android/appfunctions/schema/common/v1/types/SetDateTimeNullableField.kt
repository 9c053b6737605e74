package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input of an optional DateTime type. */
public class SetDateTimeNullableField(
  val namespace: String = "",
  val id: String = "",
  override val value: DateTime?
) : SetField<DateTime?> {
  /**
   * Returns true if [other] is of the same type ([SetDateTimeNullableField]) and has the same
   * [value].
   */
  override fun equals(other: Any?): Boolean {
    // Two fields holding null are equal whatever their namespace or id, and hashCode treats null
    // the same way.
    return other is SetDateTimeNullableField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
