/*
 * Maps a locale tag to its language package name. Only en-US and ko-KR are listed, and any other
 * tag returns null.
 */
package com.samsung.android.bixby.agent.common.contract;

import java.util.HashMap;
import java.util.Map;

public class LanguagePackages {
    public final static Map<String, String> localePackages = new HashMap<String, String>() {{
        put("en-US", "com.samsung.android.bixby.language.enus");
        put("ko-KR", "com.samsung.android.bixby.language.kokr");
    }};
}
