/*
 * Singleton OnDevicePackageManager callback: the private constructor keeps instance as the only
 * one, and no methods are declared here.
 */
package com.samsung.android.bixby.settings.ondevicebixby;

import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;

public final class OnDeviceModeStateListener implements OnDevicePackageManager.OnDeviceCallback {
    public static final OnDeviceModeStateListener instance = new OnDeviceModeStateListener();

    private OnDeviceModeStateListener() {
    }
}
