package com.samsung.android.bixby.agent.mainui.util;

import android.app.Activity;
import android.os.Build;

/**
 * Applies show-when-locked and turn-screen-on through the Activity calls of API 27 and later.
 * Each method returns false where those calls do not exist, so the caller sets the legacy window
 * flag instead.
 */
public final class WindowFlagCompat {

    private WindowFlagCompat() {
    }

    public static boolean setShowWhenLocked(Activity activity, boolean showWhenLocked) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return false;
        }
        activity.setShowWhenLocked(showWhenLocked);
        return true;
    }

    public static boolean setTurnScreenOn(Activity activity, boolean turnOn) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return false;
        }
        activity.setTurnScreenOn(turnOn);
        return true;
    }
}
