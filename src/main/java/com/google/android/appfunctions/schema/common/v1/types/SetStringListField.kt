package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for a List of String type. */
public class SetStringListField(
  val namespace: String = "",
  val id: String = "",
  override val value: List<String>
) : SetField<List<String>> {
  /**
   * Returns true if [other] is of the same type ([SetStringListField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Order and case matter: listOf("a", "b") differs from listOf("b", "a"), and ids are ignored.
    return other is SetStringListField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
