/*
 * Maps device type names to numeric code strings and derives two codes per type by appending "1"
 * or "2"; for example "watch" gives "6121" as primary and "6122" as secondary.
 */
package com.samsung.android.bixby.settings.util;

import java.util.HashMap;
import java.util.Map;

public class DeviceTypeSuffixCodes {
    public static final Map<String, String> codeMap = new HashMap<String, String>() {{
        put("mobile", "620");
        put("speaker", "604");
        put("watch", "612");
        put("tv", "615");
        put("fridge", "608");
    }};

    public static String getPrimaryCode(String type) {
        String baseCode = codeMap.get(type);
        return baseCode + "1";
    }

    public static String getSecondaryCode(String type) {
        String baseCode = codeMap.get(type);
        return baseCode + "2";
    }
}
