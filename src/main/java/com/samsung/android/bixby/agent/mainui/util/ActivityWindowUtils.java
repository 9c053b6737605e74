/*
 * Adds or clears window flags and attributes on an activity's window: keep-screen-on, secure,
 * turn-screen-on, show-when-locked and a vendor resume-when-folded attribute on Bloom-family
 * devices. Every flag path ends in applyWindowFlag, which ignores a null window, and
 * activity-based paths go through getWindowOptional, which skips a null activity. The IfAllowed
 * variants try WindowFlagCompat first and set the raw flag only when that call returns false. The
 * show-when-locked and turn-screen-on methods that take an Activity do nothing while DeX mode is
 * active.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.Optional;

public class ActivityWindowUtils {

    public static Optional<Window> getWindowOptional(Activity activity) {
        // Empty for a null activity, and also when getWindow returns null.
        return Optional.ofNullable(activity).map(Activity::getWindow);
    }

    public static void setKeepScreenOn(Window window, boolean keepScreenOn) {
        applyWindowFlag(window, keepScreenOn, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void setResumeWhenFoldedFlag(Activity activity, boolean resumeWhenFolded) {
        LogModule.MainUi.info("ActivityUtils", "setExtensionFlagResumeWhenFolded() : " + resumeWhenFolded);
        if (!DeviceInfoUtils.isBloomFamily()) {
            return;
        }
        // The attributes from getAttributes are edited and then written back with setAttributes,
        // which is the call that applies the change to the window.
        getWindowOptional(activity).ifPresent(window -> {
            WindowManager.LayoutParams attrs = window.getAttributes();
            if (resumeWhenFolded) {
                Vendor.getUiControl().addResumeWhenFoldedFlag(attrs);
            } else {
                Vendor.getUiControl().clearResumeWhenFoldedFlag(attrs);
            }
            window.setAttributes(attrs);
        });
    }

    public static void setShowWhenLockedIfAllowed(Activity activity, boolean showWhenLocked) {
        // activity must be non-null here, because getApplicationContext is called before the
        // null-tolerant window lookup.
        if (DexUtils.isDexModeActive(activity.getApplicationContext())) {
            return;
        }
        // When the compat call returns true, the raw FLAG_SHOW_WHEN_LOCKED is left untouched.
        if (WindowFlagCompat.setShowWhenLocked(activity, showWhenLocked)) {
            return;
        }
        setActivityWindowFlag(activity, showWhenLocked, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    public static void setShowWhenLocked(Activity activity, boolean showWhenLocked) {
        if (DexUtils.isDexModeActive(activity.getApplicationContext())) {
            return;
        }
        // Unlike setShowWhenLockedIfAllowed, this skips WindowFlagCompat and always writes the raw
        // flag outside DeX mode.
        setActivityWindowFlag(activity, showWhenLocked, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    public static void setTurnScreenOnIfAllowed(Activity activity, boolean turnOn) {
        if (DexUtils.isDexModeActive(activity.getApplicationContext())) {
            return;
        }
        if (WindowFlagCompat.setTurnScreenOn(activity, turnOn)) {
            return;
        }
        setActivityWindowFlag(activity, turnOn, WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    /**
     * Keeps the window's content out of screenshots and insecure displays while secure is set.
     */
    public static void setSecure(Window window, boolean secure) {
        applyWindowFlag(window, secure, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void setTurnScreenOn(Window window, boolean turnOn) {
        applyWindowFlag(window, turnOn, WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    public static void setActivityWindowFlag(Activity activity, boolean on, int flag) {
        getWindowOptional(activity).ifPresent(window -> applyWindowFlag(window, on, flag));
    }

    public static void applyWindowFlag(Window window, boolean on, int flag) {
        if (window == null) {
            return;
        }
        // addFlags and clearFlags change only this bit and leave the window's other flags as they
        // were.
        if (on) {
            window.addFlags(flag);
        } else {
            window.clearFlags(flag);
        }
    }
}
