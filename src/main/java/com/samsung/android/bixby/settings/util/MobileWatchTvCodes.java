/*
 * Maps mobile, tv and watch to numeric code strings; getCode appends "1", so "mobile" gives
 * "6301".
 */
package com.samsung.android.bixby.settings.util;

import java.util.HashMap;
import java.util.Map;

public class MobileWatchTvCodes {
    public static final Map<String,String> codeMap = new HashMap<String,String>() {
        {
            put("mobile", "630");
            put("tv", "619");
            put("watch", "607");
        }};


    public static String getCode(String type){
        String baseCode = codeMap.get(type);
        return baseCode + "1";
    }

}
