package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for a Double type. */
public class SetDoubleField(
  val namespace: String = "",
  val id: String = "",
  override val value: Double
) : SetField<Double> {
  /**
   * Returns true if [other] is of the same type ([SetDoubleField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Namespace and id are ignored, so two fields with different ids but equal doubles compare
    // equal.
    return other is SetDoubleField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
