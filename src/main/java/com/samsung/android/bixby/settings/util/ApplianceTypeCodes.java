/*
 * Maps appliance type names to numeric code strings and builds a code by appending a suffix chosen
 * by the caller.
 */
package com.samsung.android.bixby.settings.util;

import java.util.HashMap;
import java.util.Map;

public class ApplianceTypeCodes {
    public static final Map<String, String> codeMap = new HashMap<String, String>() {{
        put("appliance", "651");
        put("tv", "618");
        put("fridge", "614");
        put("watch", "670");
    }};

    /**
     * For example, type "tv" with suffix "2" gives "6182".
     */
    public static String getCodeWithSuffix(String type, String suffix) {
        String baseCode = codeMap.get(type);
        return baseCode + suffix;
    }
}
