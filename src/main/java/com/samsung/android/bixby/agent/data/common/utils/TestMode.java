/*
 * Holds process-wide test settings as public static fields: a test-mode flag, several endpoint
 * URLs and a header map, each read back through a static getter. Nothing here sets them.
 * getTestUrl returns its argument only while the flag is set, and mock mode is read from NetUtils
 * instead.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import java.util.Map;

public class TestMode {

    /**
     * Defaults to false, so getTestUrl yields an empty string until something sets this.
     */
    public static boolean sIsTestMode;

    public static String sTestMetaUrl;
    public static String sTestMemberUrl;
    public static String sTestActivityUrl;
    public static String sTestConversationHistoryUrl;

    public static Map<String, String> sTestHeader;

    public static Map<String, String> getTestHeader() {
        return sTestHeader;
    }

    public static String getTestMetaUrl() {
        return sTestMetaUrl;
    }

    public static String getTestActivityUrl() {
        return sTestActivityUrl;
    }

    public static boolean isTestMode() {
        return sIsTestMode;
    }

    public static String getTestMemberUrl() {
        return sTestMemberUrl;
    }

    public static String getTestConversationHistoryUrl() {
        return sTestConversationHistoryUrl;
    }

    /**
     * Does not look at sIsTestMode at all.
     */
    public static boolean isMockTestMode() {
        return NetUtils.isMockServerEnabled();
    }

    /**
     * With sIsTestMode true, getTestUrl("x") returns "x"; when it is false, any argument gives "".
     */
    public static String getTestUrl(String testUrl) {
        if (isTestMode()) {
            return testUrl;
        } else {
            return "";
        }
    }
}
