/*
 * WidgetItem holding one value. It equals another ValueDataItem when the superclass equality holds
 * and the two values are equal.
 */
package com.samsung.android.bixby.assistanthome.widget;

import java.util.Objects;

public abstract class ValueDataItem<T> extends WidgetItem {
    private final T value;

    protected ValueDataItem(T value) {
        super();
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValueDataItem)) {
            return false;
        }

        ValueDataItem<?> that = (ValueDataItem<?>) o;
        // equals is called on this item's value, so that value must be non-null whenever the
        // superclass check passes.
        return super.equals(that) && this.value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null value.
        return Objects.hash(super.hashCode(), value);
    }
}
