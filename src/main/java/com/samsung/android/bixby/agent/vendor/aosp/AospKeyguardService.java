/*
 * Asks the platform to dismiss the lock screen through VendorAospNewApiWrapper.
 * requestDismissKeyguard also sends the caller's PendingIntent, but only once dismissal succeeds.
 */
package com.samsung.android.bixby.agent.vendor.aosp;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.location.util.KeyguardControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

public class AospKeyguardService implements KeyguardControl {
    @Override
    public void dismiss(Context context) {
        // Passing null means nothing runs after dismissal.
        VendorAospNewApiWrapper.dismissKeyguard(context, null);
    }

    @Override
    public void requestDismissKeyguard(Context context, PendingIntent pendingIntent, Intent onWakeUp) {
        // The PendingIntent is sent only from the success callback; onWakeUp is not used.
        VendorAospNewApiWrapper.dismissKeyguard(context, new Runnable() {
            @Override
            public void run() {
                try {
                    pendingIntent.send();
                } catch (Exception e) {
                    // A send failure, such as a cancelled PendingIntent, is logged and not thrown.
                    VendorLog.error("AospKeyguardService", "pendingIntent send failed: " +
                            e.toString());
                }
            }
        });
    }
}
