/*
 * Maps device type names to numeric code strings, and getCode appends "1" to the mapped value; for
 * example "speaker" gives "6051".
 */
package com.samsung.android.bixby.settings.util;

import java.util.HashMap;
import java.util.Map;

public class DeviceTypeCodes {
    public static final Map<String, String> codeMap = new HashMap<String, String>() {{
        put("mobile", "621");
        put("speaker", "605");
        put("watch", "606");
        put("fridge", "609");
        put("tv", "616");
    }};

    public static String getCode(String type) {
        String baseCode = codeMap.get(type);
        return baseCode + "1";
    }
}
