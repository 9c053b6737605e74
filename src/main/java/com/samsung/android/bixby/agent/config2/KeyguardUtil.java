/*
 * Dismisses the lock screen through the vendor keyguard control, but only when the keyguard is
 * showing and the device does not need credentials to unlock; every other case logs and returns.
 */
package com.samsung.android.bixby.agent.config2;

import android.app.KeyguardManager;
import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class KeyguardUtil {
    public static void dismissKeyguard() {
        LogModule.CoreSvc.info("DismissKeyguardUtil", "tryToDismissKeyguard");

        Context context = ContextHolder.getContext();

        // The context comes from ContextHolder and may be null; a null context or a missing
        // KeyguardManager turns the call into a no-op.
        KeyguardManager keyguardManager = null;
        if (context != null) {
            keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        }

        if (keyguardManager == null) {
            return;
        }
        // isDeviceLocked means a PIN, pattern or password is needed, so no dismiss is attempted in
        // that state.
        if (keyguardManager.isDeviceLocked()) {
            LogModule.CoreSvc.info("DismissKeyguardUtil", "Device locked");
            return;
        }
        // dismiss keyguard only if keyguard is ON
        if (!keyguardManager.isKeyguardLocked()) {
            LogModule.CoreSvc.info("DismissKeyguardUtil", "Unlocked");
            return;
        }
        LogModule.CoreSvc.info("DismissKeyguardUtil", "Dismiss keyguard");
        Vendor.getKeyguardControl().dismiss(context);
    }
}
