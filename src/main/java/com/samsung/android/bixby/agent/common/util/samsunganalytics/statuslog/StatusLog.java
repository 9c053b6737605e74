/*
 * Describes one status-log item: an id, a converter that turns a typed setting value into the
 * logged string, and an optional getter that reads the current value. Items built with a getter
 * are PreferenceType. Items built with the boolean flag have no getter and are ManualType when the
 * flag is true.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog;

public class StatusLog<T> {

    public interface PrefGetter<T> {
        T get();
    }

    public interface ActiveValueGetter {
        Object get();
    }

    public interface Converter<T> {
        String convert(T pref);
    }

    public enum StatusLogType {
        PreferenceType,
        ManualType,
    }

    public StatusLog(String id, Converter<T> converter, PrefGetter<T> prefGetter) {
        mId = id;
        mToLogValueConverter = converter;
        mPrefGetter = prefGetter;
        mType = StatusLogType.PreferenceType;
    }

    public StatusLog(String id, Converter<T> converter, boolean manual) {
        mId = id;
        mToLogValueConverter = converter;
        mPrefGetter = null;
        mType = manual ? StatusLogType.ManualType: StatusLogType.PreferenceType;
    }

    public String getId() {
        return mId;
    }

    public String toLogValue(T value) {
        return mToLogValueConverter.convert(value);
    }

    /**
     * Without a getter this yields an empty string, so for manual items the caller must pass the
     * value to toLogValue.
     */
    public Object getPrefValue() {
        if (mPrefGetter == null) {
            return "";
        }
        return mPrefGetter.get();
    }

    public StatusLogType getType() {
        return mType;
    }

    public String mId;
    public StatusLogType mType;
    public Converter<T> mToLogValueConverter;
    public PrefGetter<T> mPrefGetter;
}
