package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for a Long type. */
public class SetLongField(
  val namespace: String = "",
  val id: String = "",
  override val value: Long
) : SetField<Long> {
  /**
   * Returns true if [other] is of the same type ([SetLongField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Equality and hashCode both rest on value alone, so namespace and id never distinguish
    // fields.
    return other is SetLongField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
