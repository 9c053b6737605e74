/*
 * Helpers for an Activity's window flags, soft-input mode and lifecycle state. The Activity-taking
 * methods resolve the window through getWindow, which is empty for a null activity or a null
 * window, and then do nothing. The Window overload sets or clears only the given flag bits.
 * isStarted does not accept a null activity.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.Optional;

public class ActivityUtils {

    public static void setKeepScreenOn(Activity activity, boolean keepScreenOn) {
        setWindowFlags(activity, keepScreenOn, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setWindowFlags(Activity activity, boolean enabled, int flags) {
        getWindow(activity).ifPresent(window -> setWindowFlags(window, enabled, flags));
    }

    public static void setWindowFlags(Window window, boolean enabled, int flags) {
        // Guards direct callers of this overload; the Activity path already filters null through
        // Optional.
        if (window == null) return;

        // addFlags and clearFlags touch only the given bits, so toggling FLAG_KEEP_SCREEN_ON
        // leaves every other window flag as it was.
        if (enabled) {
            window.addFlags(flags);
        } else {
            window.clearFlags(flags);
        }
    }

    public static void setSoftInputMode(Activity activity, int softInputMode) {
        getWindow(activity).ifPresent(window -> window.setSoftInputMode(softInputMode));
    }

    public static Optional<Window> getWindow(Activity activity) {
        return Optional.ofNullable(activity)
                .map(Activity::getWindow);
    }

    public static boolean isStarted(FragmentActivity activity) {
        // True for STARTED and RESUMED, false for INITIALIZED, CREATED and DESTROYED.
        return activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
