/*
 * Decides whether a request needs the focused app's context. The answer depends on a process-wide
 * flag set once a capsule result is shown, and on which package has focus.
 */
package com.samsung.android.bixby.agent.request;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

public final class NativeAppContextHelper {

    /**
     * Static and unsynchronized; while it is true, needAppContext returns false on every call
     * until setCapsuleResultShown(false) is called.
     */
    private static boolean capsuleResultShown = false;

    public static boolean needAppContext(Context context, boolean needLastFocusedApp) {
        boolean needContext = false;

        if (capsuleResultShown) {
            LogModule.CoreSvc.info("NativeAppContextHelper", "NeedAppContext:false by CapsuleResultShown");
            return false;
        }

        String focusApp;
        if (needLastFocusedApp) {
            // The music-recognition lookup gives the last focused package rather than the current
            // one.
            focusApp = VisiblePackageFinder.getFocusedPackageForMusicRecognition();
        } else {
            focusApp = VisiblePackageFinder.getFocusedPackageName();
        }
        LogModule.CoreSvc.verbose("NativeAppContextHelper", "NeedAppContext, Focused:" + focusApp);

        // A null or empty package leaves the answer false. Otherwise, with the headless flag on
        // and a streaming service running, the answer is true even for the agent's own package; in
        // every other case it is true unless the focused package is the agent itself.
        if (!TextUtils.isEmpty(focusApp)) {
            if (FeatureFlag.IS_HEADLESS_HC.isEnabled() && CommonUtils.isStreamingServiceRunning(context)) {
                needContext = true;
            } else {
                needContext = !"com.samsung.android.bixby.agent".equals(focusApp);
            }
        }
        LogModule.CoreSvc.info("NativeAppContextHelper", "NeedAppContext:" + needContext);
        return needContext;
    }

    public static boolean needAppContextForFocus(boolean needLastFocusedApp) {
        // Passes a null context, which reaches CommonUtils.isStreamingServiceRunning only when the
        // headless flag is on and a package has focus.
        return needAppContext(null, needLastFocusedApp);
    }

    public static void setCapsuleResultShown(boolean isShown) {
        capsuleResultShown = isShown;
    }
}
