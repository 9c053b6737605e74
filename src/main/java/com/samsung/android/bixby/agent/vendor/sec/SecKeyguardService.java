/*
 * Wraps the platform KeyguardManager for two lock screen actions: registering a PendingIntent and
 * an Intent to run after unlock, and asking the system to dismiss the keyguard. Both methods look
 * up the manager on every call, and when the context or the manager is null they log an error and
 * return.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.location.util.KeyguardControl;
import com.samsung.android.bixby.agent.location.util.VendorLog;

public class SecKeyguardService implements KeyguardControl {

    @Override
    public void requestDismissKeyguard(Context context, PendingIntent pendingIntent, Intent afterDismissIntent) {
        if (context == null) {
            VendorLog.error("SecKeyguardService", "Null context");
            return;
        }
        KeyguardManager keyguardManager =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        if (keyguardManager == null) {
            VendorLog.error("SecKeyguardService", "Getting KEYGUARD_SERVICE failed");
            return;
        }
        // pendingIntent and afterDismissIntent are not checked here, so null values reach the
        // platform call as given.
        keyguardManager.semSetPendingIntentAfterUnlock(pendingIntent, afterDismissIntent);
    }

    @Override
    public void dismiss(Context context) {
        if (context == null) {
            VendorLog.error("SecKeyguardService", "Null context");
            return;
        }
        KeyguardManager keyguardManager =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        if (keyguardManager == null) {
            VendorLog.error("SecKeyguardService", "Getting KEYGUARD_SERVICE failed");
            return;
        }
        keyguardManager.semDismissKeyguard();
    }

}
