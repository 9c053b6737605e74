package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;

import com.samsung.android.bixby.agent.location.util.PowerControl;

/**
 * All are no-ops: no wake lock is taken and screen state is untouched.
 */
public class AospPowerService implements PowerControl {
    @Override
    public void userActivity(Context context, long timeoutMillis) {
    }

    @Override
    public void setProcessImportant(Context context, boolean screenOn) {
    }

    /**
     * Putting the device to sleep is a system-only call on plain Android, so nothing happens.
     */
    @Override
    public void goToSleep(Context context, long time) {
    }
}
