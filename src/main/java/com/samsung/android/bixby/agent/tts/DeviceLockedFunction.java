/*
 * Wraps the device-lock check in a java.util.function.Function from Context to Boolean, so it can
 * be passed wherever such a function is expected; the private constructor makes the shared
 * INSTANCE the only object.
 */
package com.samsung.android.bixby.agent.tts;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;

import java.util.function.Function;

public final class DeviceLockedFunction implements Function<Context, Boolean> {
    public static final DeviceLockedFunction INSTANCE = new DeviceLockedFunction();

    private DeviceLockedFunction() {

    }

    // The lock state is queried and reported as is.
    @Override
    public final Boolean apply(Context context) {
        return Boolean.valueOf(DeviceInfoUtils.isDeviceLocked(context));
    }
}
