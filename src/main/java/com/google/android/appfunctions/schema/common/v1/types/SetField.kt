package com.google.android.appfunctions.schema.common.v1.types

/** A value set for one field of an app function's input. */
public interface SetField<T> {
  public val value: T
}

/** Returns the value of this field, or the result of [default] when the field is null. */
public fun <T> SetField<T>?.valueOr(default: () -> T): T {
  // A null receiver is allowed, and default runs only in that case.
  return if (this != null) {
    value
  } else {
    default()
  }
}
