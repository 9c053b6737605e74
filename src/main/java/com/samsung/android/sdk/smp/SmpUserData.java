/*
 * Checks user data and passes it to SmpManager.setAppFilter one key at a time, or to setAppFilters
 * as a whole map.
 */
package com.samsung.android.sdk.smp;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.core.SmpManager;

import java.util.Map;

public class SmpUserData {

    public static void setUserData(Context context, String key, String value)
            throws SmpException {
        if (context == null) {
            throw new SmpException("context is null");
        } else if (TextUtils.isEmpty(key)) {
            throw new SmpException("key is null");
        } else {
            // a null value is stored as an empty string
            SmpManager.setAppFilter(context, key, value == null ? "" : value);
        }
    }

    public static void setUserDataMap(Context context, Map<String, String> data)
            throws SmpException {
        if (context == null) {
            throw new SmpException("context is null");
        } else if (data == null) {
            throw new SmpException("data is null");
        } else {
            // Only the map reference is checked. Its entries, including any null keys or values,
            // go to SmpManager unchanged.
            SmpManager.setAppFilters(context, data);
        }
    }
}
