package com.samsung.android.sdk.smp;

import params.EnabledCapsuleMapper;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.sdk.smp.common.util.ApiValidationCheckUtil;
import com.samsung.android.sdk.smp.interfaceimpl.SmpInterfaceImpl;

import java.util.Map;
import java.util.Set;

/**
 * Static entry point for the app referrer store, with the same shape as SmpAppFilter. Arguments
 * are validated first, then the call is delegated, and storage errors reach the caller as
 * SmpException.DBException.
 */
public class SmpAppReferrer {
    /**
     * Sets (key, value) referrer info
     *
     * @param context The {@link Context}
     * @param key     Key string for referrer info
     * @param value   Value string for referrer info, null is stored as an empty string
     * @throws SmpException.DBException The error from the database
     */
    public static void set(Context context, String key, String value) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("key", key)
        );

        // The value is not among the validated arguments, so null is accepted and stored as an
        // empty string. get then returns "" for this key.
        String valueToSet = (value == null) ? "" : value;
        SmpInterfaceImpl.setAppReferrer(context, key, valueToSet);
    }

    /**
     * Sets details of referrer info
     *
     * @param context The {@link Context}
     * @param data    Data map of referrer info
     * @throws SmpException.DBException The error from the database
     */
    public static void set(Context context, Map<String, String> data) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("data", data)
        );

        // Only the map reference is validated. Its entries pass through untouched.
        SmpInterfaceImpl.setAppReferrer(context, data);
    }

    /**
     * Clears the referrer info specified by key
     *
     * @param context The {@link Context}
     * @param key     Key of target referrer info
     * @throws SmpException.DBException The error from the database
     */
    public static void clear(Context context, String key) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("key", key)
        );

        SmpInterfaceImpl.clearAppReferrer(context, key);
    }

    /**
     * Clears all referrer info
     *
     * @param context The {@link Context}
     * @throws SmpException.DBException The error from the database
     */
    public static void clearAll(Context context) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        // Drops all referrer entries, whereas clear removes one key only.
        SmpInterfaceImpl.clearAllAppReferrer(context);
    }

    /**
     * Returns the value of referrer info specified by key
     *
     * @param context The {@link Context}
     * @param key     Key of target referrer info
     * @return Value string of target referrer info
     * @throws SmpException.DBException The error from the database
     */
    public static String get(Context context, String key) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context),
                new EnabledCapsuleMapper("key", key)
        );

        return SmpInterfaceImpl.getAppReferrer(context, key);
    }

    /**
     * Returns the keys contained in the referrer info
     *
     * @param context The {@link Context}
     * @return Key set of referrer info
     * @throws SmpException.DBException The error from the database
     */
    public static Set<String> keySet(Context context) throws SmpException.DBException {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("context", context)
        );

        return SmpInterfaceImpl.getAppReferrerKeySet(context);
    }

    /**
     * Parses the referrer of the given intent and returns it as a map
     *
     * @param landingIntent The intent carrying the referrer.
     * @return Referrer Map
     */
    public static Map<String, String> parseReferrer(Intent landingIntent) {
        // Parameter validation check
        ApiValidationCheckUtil.checkSmpApiValidity(
                new EnabledCapsuleMapper("landingIntent", landingIntent)
        );

        // Works on the intent alone. No Context is needed and no DBException is declared. This
        // method stores nothing, so pass the returned map to set(Context, Map) to keep it.
        return SmpInterfaceImpl.getParsedReferrerMap(landingIntent);
    }
}
