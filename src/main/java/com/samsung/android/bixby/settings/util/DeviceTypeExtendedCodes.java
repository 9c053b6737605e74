/*
 * Maps five device type names to four-digit code strings; the class has only this map and no
 * lookup methods.
 */
package com.samsung.android.bixby.settings.util;

import java.util.HashMap;
import java.util.Map;

public class DeviceTypeExtendedCodes {
    public static final Map<String, String> codeMap = new HashMap<String, String>() {{
        put("mobile", "6101");
        put("speaker", "6936");
        put("watch", "6942");
        put("fridge", "6947");
        put("tv", "6953");
    }};

}
