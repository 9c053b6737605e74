package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input of an optional Float type. */
public class SetFloatNullableField(
  val namespace: String = "",
  val id: String = "",
  override val value: Float?
) : SetField<Float?> {
  /**
   * Returns true if [other] is of the same type ([SetFloatNullableField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Null matches only null; otherwise the floats are compared, ignoring namespace and id
    // entirely.
    return other is SetFloatNullableField && value?.toFloat() == other.value?.toFloat()
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
