/*
 * Describes one status log entry: its status id, a converter from the setting value to text, and
 * either a getter for the current value or none. The getter constructor always gives
 * PreferenceType; the boolean constructor leaves no getter, so getValue returns an empty string,
 * and its type is ManualType only when the flag is true.
 */
package com.samsung.android.bixby.agent.common.util.analytics.statuslog;

public class StatusLogItem<T> {
    public enum StorageType { PreferenceType, ManualType }

    public interface ValueConverter<T> { String convert(T value); }
    public interface ValueSupplier<T> { T get(); }
    public interface ManualValueSupplier { Object get(); }

    private String key;
    private ValueConverter<T> converter;
    private StorageType type;
    private ValueSupplier<T> getter;

    public StatusLogItem(String key, ValueConverter<T> converter, ValueSupplier<T> getter) {
        this.key = key;
        this.converter = converter;
        this.getter = getter;
        this.type = StorageType.PreferenceType;
    }

    public StatusLogItem(String key, ValueConverter<T> converter, boolean manualItem) {
        this.key = key;
        this.converter = converter;
        this.getter = null;
        this.type = manualItem ? StorageType.ManualType : StorageType.PreferenceType;
    }

    public String getKey() {
        return this.key;
    }

    public Object getValue() {
        return (getter == null) ? "" : getter.get();
    }

    public StorageType getType() {
        return type;
    }

    public String convert(T val) {
        return converter.convert(val);
    }
}
