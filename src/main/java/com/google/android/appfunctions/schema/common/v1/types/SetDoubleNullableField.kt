package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input of an optional Double type. */
public class SetDoubleNullableField(
  val namespace: String = "",
  val id: String = "",
  override val value: Double?
) : SetField<Double?> {
  /**
   * Returns true if [other] is of the same type ([SetDoubleNullableField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // A null value equals only another null; namespace and id never take part in the comparison.
    return other is SetDoubleNullableField && value?.toDouble() == other.value?.toDouble()
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
