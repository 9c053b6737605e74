package com.samsung.sxp.connectors;

/**
 * Value wrapper to use properly in inner class
 *
 * @param <T> value object type.
 */
public final class ValueHolder<T> {
    /**
     * Starts as null. A final holder lets an inner class pass a value out.
     */
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
