/*
 * Forwards power and process-priority requests for the PowerControl interface to vendor-extended
 * PowerManager and ActivityManager calls. userActivity hands the screen wake to
 * VendorSecApiWrapper, setProcessImportant marks the current process, and goToSleep passes its
 * time to semGoToSleep. No state is shared between calls.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Binder;
import android.os.PowerManager;
import android.os.Process;

import com.samsung.android.bixby.agent.location.util.PowerControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

import java.util.Optional;

public class SecPowerService implements PowerControl {

    private static final String TAG = "SecPowerService";

    @Override
    public void userActivity(Context context, long time) {
        if (context == null) {
            VendorLog.error(TAG, "Null context");
            return;
        }

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            VendorLog.error(TAG, "Getting POWER_SERVICE failed");
            return;
        }

        // time is passed through unchanged; the wrapper decides how it is used.
        VendorSecApiWrapper.wakeUpScreen(powerManager, time);
    }

    @Override
    public void setProcessImportant(Context context, boolean s) {

        // Optional skips the call when no ActivityManager is returned, but a null context is not
        // guarded and throws here.
        Optional.ofNullable((ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE))
                .ifPresent(manager -> {
                    try {
                        // A new Binder serves as the token with this process's pid; a
                        // SecurityException is logged instead of propagating.
                        manager.semSetProcessImportant(new Binder(), Process.myPid(), s);
                    } catch (SecurityException e) {
                        VendorLog.error(TAG, e.getMessage());
                    }
                });
    }

    @Override
    public void goToSleep(Context context, long time) {
        // Unlike userActivity, context is not null-checked, so callers must pass a valid one.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            VendorLog.error(TAG, "Getting POWER_SERVICE failed");
            return;
        }
        powerManager.semGoToSleep(time);
    }
}
