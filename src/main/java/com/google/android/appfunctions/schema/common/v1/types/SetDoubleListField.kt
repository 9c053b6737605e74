package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for a List of Double type. */
public class SetDoubleListField(
  val namespace: String = "",
  val id: String = "",
  override val value: List<Double>
) : SetField<List<Double>> {
  /**
   * Returns true if [other] is of the same type ([SetDoubleListField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Elements compare by boxed equals, so NaN matches NaN and 0.0 differs from -0.0; ids are
    // ignored.
    return other is SetDoubleListField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
