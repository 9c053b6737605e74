package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input of an optional String type. */
public class SetStringNullableField(
  val namespace: String = "",
  val id: String = "",
  override val value: String?
) : SetField<String?> {
  /**
   * Returns true if [other] is of the same type ([SetStringNullableField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // A null value equals only null and never the empty string; namespace and id are ignored.
    return other is SetStringNullableField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
