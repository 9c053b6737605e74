/*
 * Collects version-gated calls to vendor platform APIs for the services in this package;
 * SecAccessibilityService uses isScreenReaderEnabled. Each static method checks
 * Build.VERSION.SDK_INT and then returns a version-specific key or action, skips the call, or uses
 * reflection, so callers need no version checks of their own.
 */
package com.samsung.android.bixby.agent.vendor.sec;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.SemBlurInfo;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.samsung.android.bixby.agent.location.util.VendorLog;
import com.samsung.android.feature.SemFloatingFeature;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Vendor specific APIs [Samsung Edition]
 */
class VendorSecApiWrapper {

    // Foldable
    static String getFoldableFeatureKey() {
        // R and later use the fold-type feature key; earlier releases use the display-switch key.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? "SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD"
                : "SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_WM_CONTROLS_DISPLAY_SWITCH";
    }

    // DeX
    static String getEnterDesktopModeAction() {
        // Q and earlier use the Knox action string; later releases use the UiModeManager constant,
        // and the exit action below splits the same way.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                ? "android.app.action.ENTER_KNOX_DESKTOP_MODE"
                : UiModeManager.SEM_ACTION_ENTER_DESKTOP_MODE;
    }

    // DeX
    static String getExitDesktopModeAction() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                ? "android.app.action.EXIT_KNOX_DESKTOP_MODE"
                : UiModeManager.SEM_ACTION_EXIT_DESKTOP_MODE;
    }

    // Dual SIM
    static String getNetworkOperatorCode(TelephonyManager telephonyManager) {
        // Only an empty string triggers the fallback, which reads the property at index 0 and
        // then, if that is null, at index 1 with "00000" as default; a null from
        // getNetworkOperator is returned as is.
        String operator = telephonyManager.getNetworkOperator();
        if ("".equals(operator)) {
            operator = TelephonyManager.semGetTelephonyProperty(
                    0, "gsm.operator.numeric", null);
            if (operator == null) {
                operator = TelephonyManager.semGetTelephonyProperty(
                        1, "gsm.operator.numeric", "00000");
            }
        }
        return operator;
    }

    static boolean isBixbyVolumeSeparationSupported() {
        // Every release after Q reports support without reading the feature flag.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
                || SemFloatingFeature.getInstance().getBoolean(
                "SEC_FLOATING_FEATURE_AUDIO_SUPPORT_BIXBY_VOLUME_SEPARATION");
    }

    static boolean isScreenReaderEnabled(Context context) {
        // Releases before R return false without asking the AccessibilityManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }

        AccessibilityManager mEam = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (mEam != null) {
            return mEam.semIsScreenReaderEnabled();
        } else {
            VendorLog.error("VendorSecNewApiWrapper", "AccessibilityManager not found");
        }
        return false;
    }

    static void clearBlurInfo(View view) {
        // Below S both blur methods return without touching the view; here, passing null clears
        // the blur.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        view.semSetBlurInfo(null);
    }

    static void wakeUpScreen(PowerManager pm, long startTime) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                // Below Q the method is found by reflection with a (long, int) signature, and any
                // lookup or invocation failure is only logged; from Q on, the three-argument form
                // is called directly.
                Method semWakeUp = pm.getClass().getMethod("semWakeUp", long.class, int.class);
                semWakeUp.invoke(pm, startTime, 19);
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                VendorLog.error("VendorSecNewApiWrapper", "fail to wake up");
            }
        } else {
            pm.semWakeUp(startTime, 112, "Screen on by bixby.agent");
        }
    }

    static void setBlurInfo(View view, int bgRadius, float bgCornerRadius, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        // bgRadius, bgCornerRadius and alpha pass to the builder unchanged, with alpha used as the
        // background color value.
        view.semSetBlurInfo(new SemBlurInfo.Builder(0)
                .setRadius(bgRadius)
                .setBackgroundCornerRadius(bgCornerRadius)
                .setBackgroundColor(alpha).build());
    }

}
