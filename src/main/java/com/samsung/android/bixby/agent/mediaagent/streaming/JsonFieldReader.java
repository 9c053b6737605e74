package com.samsung.android.bixby.agent.mediaagent.streaming;

import d.c.e.i_2;
import d.c.e.l_2;
import d.c.e.o;

import java.util.Locale;
import java.util.Map;

/**
 * Field lookups ignore key case. Each getter returns defValue when no key matches, or when the
 * matched field's s() is true.
 */
public class JsonFieldReader {
    public static String getString(o payload, String key, String defValue) {
        String keyFound = findKey(payload, key);
        if (keyFound.isEmpty()) {
            return defValue;
        }
        l_2 fieldOut = payload.A(keyFound);
        if (!fieldOut.s()) {
            return fieldOut.q();
        }
        return defValue;
    }

    public static boolean getBoolean(o payload, String key, boolean defValue) {
        String keyFound = findKey(payload, key);
        if (keyFound.isEmpty()) {
            return defValue;
        }
        l_2 fieldOut = payload.A(keyFound);
        if (!fieldOut.s()) {
            return fieldOut.h();
        }
        return defValue;
    }

    public static int getInt(o payload, String key, int defValue) {
        String keyFound = findKey(payload, key);
        if (keyFound.isEmpty()) {
            return defValue;
        }
        l_2 fieldOut = payload.A(keyFound);
        if (!fieldOut.s()) {
            return fieldOut.i();
        }
        return defValue;
    }

    public static i_2 getObject(o payload, String key, i_2 defValue) {
        String keyFound = findKey(payload, key);
        if (keyFound.isEmpty()) {
            return defValue;
        }
        l_2 fieldOut = payload.A(keyFound);
        if (!fieldOut.s()) {
            return fieldOut.j();
        }
        return defValue;
    }

    /**
     * Compares lowercased keys in the default locale. If several keys differ only in case, the
     * first in iteration order wins. "" means no match.
     */
    private static String findKey(o payload, String key) {
        for (String currKey: payload.H()) {
            if (currKey.toLowerCase(Locale.getDefault()).equals(key.toLowerCase(Locale.getDefault()))) return currKey;
        }
        return "";
    }

    /**
     * Each entry is added as a string property, in the map's iteration order.
     */
    public static String toJson(final Map<String, String> map) {
        o payload = new o();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            payload.z(entry.getKey(), entry.getValue());
        }
        return payload.toString();
    }
}
