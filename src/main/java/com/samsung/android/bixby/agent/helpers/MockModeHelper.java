package com.samsung.android.bixby.agent.helpers;

/**
 * Mock mode is on once the mock server has been set up (MockSetupReceiver); it lasts for the
 * process.
 */
public class MockModeHelper {

    private static volatile boolean sMockMode;

    public static boolean isMockMode() {
        return sMockMode;
    }

    public static void setMockMode(boolean mockMode) {
        sMockMode = mockMode;
    }
}
