package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;

import com.samsung.android.bixby.agent.location.util.PowerControl;

/**
 * Both are no-ops: no wake lock is taken and screen state is untouched.
 */
public class AospPowerService implements PowerControl {
    @Override
    public void acquireWakeLock(Context context, long timeoutMillis) {
    }

    @Override
    public void setScreenOn(Context context, boolean screenOn) {
    }
}
