package com.samsung.android.bixby.agent.common.util;

import android.os.Bundle;

import java.util.Collection;
import java.util.Map;

/**
 * Reads a capsule action's string parameter: first as a plain string extra, then from the
 * "params" map, where each key holds a collection and its first element is the value. Null when
 * the bundle, the map, the key or its values are missing.
 */
public final class BundleParamUtil {
    private BundleParamUtil() {
    }

    public static String getStringParam(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }
        String param = bundle.getString(key);
        if (param == null && bundle.get("params") instanceof Map) {
            Object values = ((Map<?, ?>) bundle.get("params")).get(key);
            if (values instanceof Collection && !((Collection<?>) values).isEmpty()) {
                param = (String) ((Collection<?>) values).iterator().next();
            }
        }
        return param;
    }
}
