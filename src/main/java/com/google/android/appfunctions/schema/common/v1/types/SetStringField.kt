package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent a String type. */
public class SetStringField(
  val namespace: String = "",
  val id: String = "",
  override val value: String
) : SetField<String> {
  /**
   * Returns true if [other] is of the same type ([SetStringField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // The comparison is case sensitive and ignores namespace and id, so "a" and "A" differ.
    return other is SetStringField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
