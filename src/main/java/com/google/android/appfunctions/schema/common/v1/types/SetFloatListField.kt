package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for a List of Float type. */
public class SetFloatListField(
  val namespace: String = "",
  val id: String = "",
  override val value: List<Float>
) : SetField<List<Float>> {
  /**
   * Returns true if [other] is of the same type ([SetFloatListField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Elements compare by boxed equals in order, so NaN matches NaN and 0.0f differs from -0.0f.
    return other is SetFloatListField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
