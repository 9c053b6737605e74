/*
 * Returns the device model, or "MOCK_MODEL" while mock mode is on.
 */
package com.samsung.android.bixby.agent.helpers;

import android.os.Build;

public class DeviceModel {

    public static String getModel() {
        return MockModeHelper.isMockMode() ? "MOCK_MODEL" : Build.MODEL;
    }
}
