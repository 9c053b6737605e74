package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.common.log.Log;

/**
 * Process-wide one-shot flag. stopDeepLink sets it; the next client function call event clears it
 * and is ignored.
 */
public class DeepLinkStatus {

    public static boolean needToStopDeepLink = false;

    /**
     * this method checks the launch status as flag.
     * @return true if the deep link launch should be stopped.
     */
    public static boolean needToStopDeepLink() {
        Log.CoreSvc.i("DeepLinkStatus", "needToStopDeepLink : " + needToStopDeepLink);
        if (needToStopDeepLink) {
            return true;
        } else {
            return false;
        }
    }

    public static void resetStopDeepLink() {
        needToStopDeepLink = false;
    }

    public static void stopDeepLink() {
        needToStopDeepLink = true;
    }

}
