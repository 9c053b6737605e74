/*
 * Holds a deep-link stop flag in one static boolean. requestStopDeepLink sets it, and the next
 * stopDeepLinkIfNeeded call, or client function call event, that finds it set clears it again.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class DeepLinkStatus {

    private static boolean stopRequested;

    private static final String TAG = "DeepLinkStatus";

    public static void stopDeepLinkIfNeeded() {
        if (isStopRequested()) {
            LogModule.CoreSvc.error(TAG, "cannot process scene request");
            clearStopRequest();
        }
    }

    static boolean isStopRequested() {
        LogModule.CoreSvc.info(TAG, "needToStopDeepLink : " + stopRequested);
        return stopRequested;
    }

    static void clearStopRequest() {
        stopRequested = false;
    }

    public static void requestStopDeepLink() {
        stopRequested = true;
    }
}
