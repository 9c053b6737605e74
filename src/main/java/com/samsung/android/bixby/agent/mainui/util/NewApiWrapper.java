/*
 * Wraps platform calls that depend on the release, using Build.VERSION.SDK_INT, so callers can use
 * window, overlay and lock-screen features without checking versions themselves. Each helper
 * either returns a version flag, picks a fallback value for older releases, or does nothing where
 * the API is missing.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.accessibility.AccessibilityUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.mainui.ColorResources;
import com.samsung.android.bixby.agent.mainui.DrawableResources;

public class NewApiWrapper {

    /**
     * Only S and later get transient bars shown by swipe; earlier releases keep their current
     * behavior.
     */
    public static void setSystemBarsBehavior(View decorView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        decorView.getWindowInsetsController().setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * O and later need the application overlay type; older releases get the system overlay type.
     */
    public static int getOverlayWindowType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
    }

    public static boolean isBeforeAndroidQ() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid9OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAndroidOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Above Q, meaning R and later, the vendor overlay controller answers; earlier releases ask
     * AccessibilityUtils.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Vendor.getOverlayController().canDrawOverlays(context);
        }
        return AccessibilityUtils.canDrawOverlays(context);
    }

    public static boolean isBeforeAndroidQLegacy() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * Above Q, so true for R and later.
     */
    public static boolean isAndroidRPlus() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
    }

    public static boolean isBeforeAndroidQCompat() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * From P, ambient and spot shadows get the same color; earlier releases are left unchanged.
     */
    public static void applyOutlineShadowColor(Context context, View decorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            decorView.setOutlineAmbientShadowColor(context.getColor(ColorResources.flex_outer_shadow_color));
            decorView.setOutlineSpotShadowColor(context.getColor(ColorResources.flex_outer_shadow_color));
        }
    }

    /**
     * False for a null activity, which is logged, or for releases before O_MR1, where the call
     * doesn't exist. True means the flag was set.
     */
    public static boolean setShowWhenLocked(Activity activity, boolean isShow) {
        if (activity == null) {
            LogModule.MainUi.error("NewApiWrapper", "setShowWhenLocked failed: null activity");
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return false;
        }
        activity.setShowWhenLocked(isShow);
        return true;
    }

    /**
     * Same rules as setShowWhenLocked: false for a null activity or a release before O_MR1, true
     * once applied.
     */
    public static boolean setTurnScreenOn(Activity activity, boolean isOn) {
        if (activity == null) {
            LogModule.MainUi.error("NewApiWrapper", "setTurnScreenOn failed: null activity");
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return false;
        }
        activity.setTurnScreenOn(isOn);
        return true;
    }

    /**
     * Only Q and later accept a custom scrollbar thumb; earlier releases are left unchanged.
     */
    public static void applyScrollbarThumb(Context context, View decorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            decorView.setVerticalScrollbarThumbDrawable(context.getDrawable(DrawableResources.web_view_scrollbar));
        }
    }
}
