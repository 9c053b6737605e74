/*
 * Declares a generic contract for wrapping a single value or a list into SetField instances.
 */
package com.google.android.appfunctions.schema.common.v1.types

public interface SetFieldCompanion<T> {
    public fun setField(value: T): SetField<T>
    public fun setListField(value: List<T>): SetField<List<T>>
    public fun setNullableField(value: T): SetField<T>
}
