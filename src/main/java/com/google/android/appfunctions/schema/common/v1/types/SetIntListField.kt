package com.google.android.appfunctions.schema.common.v1.types

import java.util.Objects

/** Class wrapper to represent input for a List of Int type. */
public class SetIntListField(
  val namespace: String = "",
  val id: String = "",
  override val value: List<Int>
) : SetField<List<Int>> {
  /**
   * Returns true if [other] is of the same type ([SetIntListField]) and has the same [value].
   */
  override fun equals(other: Any?): Boolean {
    // Order matters: listOf(1, 2) and listOf(2, 1) are unequal, while two empty lists are equal.
    return other is SetIntListField && value == other.value
  }

  /** Returns a hash code value of [value]. */
  override fun hashCode(): Int = Objects.hash(value)
}
