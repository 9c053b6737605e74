package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for a Float type. */
public class SetFloatField(
  val namespace: String = "",
  val id: String = "",
  override val value: Float
) : SetField<Float> {
  /**
   * Returns true if [other] is of the same type ([SetFloatField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Namespace and id are ignored, so fields that differ only in id or namespace compare equal.
    return other is SetFloatField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
