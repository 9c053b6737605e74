/*
 * Shared helpers: a broadcast of the "KillForcedListeningActivity" action limited to the app's
 * package, a way to run work on a given Handler's thread, and a debug-only path that throws on a
 * separate thread.
 */
package com.samsung.android.bixby.agent.config2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.led.LedManager;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CoreUtil {

    public static void sendKillForcedListening(Context context) {
        LogModule.CoreSvc.info("CoreUtil", "KillForcedListeningActivity");
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction("KillForcedListeningActivity");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Always throws; ErrorRunnable calls it so the exception is raised on whatever thread runs
     * that runnable.
     */
    static void fail(String message) {
        throw new RuntimeException(message);
    }

    /**
     * On the handler's own looper thread the runnable runs inline and synchronously. On any other
     * thread it is queued and runs later, so callers must not expect its effects on return.
     */
    public static void runOnHandler(Runnable runnable, Handler mHandler) {
        if (Looper.myLooper() != mHandler.getLooper()) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Does anything only when ProvisionUtil.isQaOrEngBuild is true. It ends the current LED
     * pattern on headless devices with a context, then throws on a new thread so the caller is not
     * unwound.
     */
    public static void runIfDebugBuild(Context context, String message) {
        if (ProvisionUtil.isQaOrEngBuild()) {
            if (FeatureFlag.IS_HEADLESS_HC.isEnabled() && context != null) {
                LedManager.endCurrentPattern(context);
            }
            new Thread(new ErrorRunnable(message)).start();
        }
    }
}
