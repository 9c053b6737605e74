package com.samsung.android.sdk.smp;

import params.EnabledCapsuleMapper;

import android.content.Context;

import com.samsung.android.sdk.smp.common.util.ApiValidationCheckUtil;
import com.samsung.android.sdk.smp.interfaceimpl.SmpInterfaceImpl;

import java.util.Map;
import java.util.Set;

/**
 * Static entry point for the app filter store. Each method validates its listed arguments before
 * delegating to SmpInterfaceImpl, and storage errors reach the caller as SmpException.DBException.
 */
public class SmpAppFilter {
    /**
     * Sets (key, value) filter info
     *
     * @param context The {@link Context}
     * @param key     Key string for filter info
     * @param value   Value string for filter info, null is stored as an empty string
     * @throws SmpException.DBException The error from the database
     */
    public static void set(Context context, String key, String value) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("key", key)
        );

        // Only context and key are validated, so a null value is accepted here and stored as an
        // empty string. A later get for this key then yields "" rather than null.
        String valueToSet = (value == null) ? "" : value;
        SmpInterfaceImpl.setAppFilter(context, key, valueToSet);
    }

    /**
     * Sets details of filter info
     *
     * @param context The {@link Context}
     * @param data    Data map of filter info
     * @throws SmpException.DBException The error from the database
     */
    public static void set(Context context, Map<String, String> data) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("data", data)
        );

        // Only the map reference is validated. Its keys and values are handed on exactly as given.
        SmpInterfaceImpl.setAppFilter(context, data);
    }

    /**
     * Clears the filter info specified by key
     *
     * @param context The {@link Context}
     * @param key     Key of target filter info
     * @throws SmpException.DBException The error from the database
     */
    public static void clear(Context context, String key) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("key", key)
        );

        SmpInterfaceImpl.clearAppFilter(context, key);
    }

    /**
     * Clears all filter info
     *
     * @param context The {@link Context}
     * @throws SmpException.DBException The error from the database
     */
    public static void clearAll(Context context) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        // Removes every filter entry, whereas clear removes the entry for a single key.
        SmpInterfaceImpl.clearAllAppFilter(context);
    }

    /**
     * Returns the value of filter info specified by key
     *
     * @param context The {@link Context}
     * @param key     Key of target filter info
     * @return Value string of target filter info
     * @throws SmpException.DBException The error from the database
     */
    public static String get(Context context, String key) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("key", key)
        );

        return SmpInterfaceImpl.getAppFilter(context, key);
    }

    /**
     * Returns the keys contained in the filter info
     *
     * @param context The {@link Context}
     * @return Key set of filter info
     * @throws SmpException.DBException The error from the database
     */
    public static Set<String> keySet(Context context) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        // The key set is returned exactly as SmpInterfaceImpl provides it; nothing is copied in
        // this method.
        return SmpInterfaceImpl.getAppFilterKeySet(context);
    }
}
