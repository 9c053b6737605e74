package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for an Int type. */
public class SetIntField(
  val namespace: String = "",
  val id: String = "",
  override val value: Int
) : SetField<Int> {
  /**
   * Returns true if [other] is of the same type ([SetIntField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Equality and hashCode both rest on value alone, so namespace and id never distinguish
    // fields.
    return other is SetIntField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
