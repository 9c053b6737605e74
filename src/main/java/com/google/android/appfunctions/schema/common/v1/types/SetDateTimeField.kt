package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for DateTime type. */
public class SetDateTimeField(
  val namespace: String = "",
  val id: String = "",
  override val value: DateTime
) : SetField<DateTime> {
  /**
   * Returns true if [other] is of the same type ([SetDateTimeField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Only value is compared; namespace and id are ignored, matching hashCode, which also hashes
    // value alone.
    return other is SetDateTimeField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
