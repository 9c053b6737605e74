package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input of an optional Int type. */
public class SetIntNullableField(
  val namespace: String = "",
  val id: String = "",
  override val value: Int?
) : SetField<Int?> {
  /**
   * Returns true if [other] is of the same type ([SetIntNullableField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Two null values are equal, and null never equals zero; namespace and id are ignored.
    return other is SetIntNullableField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
