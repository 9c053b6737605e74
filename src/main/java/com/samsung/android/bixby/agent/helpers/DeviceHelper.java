/*
 * Returns a fixed model string under JUnit, otherwise the device's Build.MODEL.
 */
package com.samsung.android.bixby.agent.helpers;

import android.os.Build;

public class DeviceHelper {

    public static String getModel() {
        return TestsHelper.isJUnitTestsRunning() ? "MOCK_MODEL" : Build.MODEL;
    }

}
