/*
 * Holds static test-account settings: a test-mode flag, off by default, and a test user id and
 * login id that are always set together.
 */
package com.samsung.android.bixby.agent.common.samsungaccount;

public class SaTestConfig {
    private static boolean testMode = false;
    private static String testUserId;
    private static String testLoginId;

    public static boolean isTestMode() {
        return testMode;
    }

    public static void setTestAccount(String userId, String loginId) {
        testUserId = userId;
        testLoginId = loginId;
    }

    public static void setTestMode(boolean mode) {
        testMode = mode;
    }
}
