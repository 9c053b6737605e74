/*
 * Maps four smart home type names to numeric code strings; the class offers no methods.
 */
package com.samsung.android.bixby.settings.util;

import java.util.HashMap;
import java.util.Map;

public class SmartHomeCodes {
    public static final Map<String, String> codeMap = new HashMap<String, String>() {{
        put("speaker", "602");
        put("tv", "617");
        put("fridge", "613");
        put("appliance", "650");
    }};

}
