/*
 * Gives callers one entry point for display cutout settings and insets across Android versions. On
 * API 28 and later each method uses the platform members directly; below that it reaches the
 * same-named field or methods by reflection. The reflective paths log what they catch and fall
 * back, so setting the mode does nothing and the inset getters return 0. The last method edits a
 * saved-state Bundle on API 29 and earlier.
 */
package com.samsung.android.bixby.agent.commonui.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.log.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Optional;

public class NewApiWrapper {
    public static void setDisplayCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        assert Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
        setDisplayCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    public static void setDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = value;
        } else {
            try {
                String name = "layoutInDisplayCutoutMode";
                // getField finds only public fields, inherited ones included; a missing field
                // throws NoSuchFieldException, caught below, leaving layoutParams unchanged.
                Field layoutInDisplayCutoutModeField = WindowManager.LayoutParams.class.getField(name);
                layoutInDisplayCutoutModeField.setAccessible(true);
                layoutInDisplayCutoutModeField.setInt(layoutParams, value);
            } catch (IllegalAccessException | NoSuchFieldException | NullPointerException | NoSuchFieldError e) {
                Log.CommonUi.e("NewApiWrapper", "setDisplayCutoutMode failed: " + e.getMessage());
            }
        }
    }

    public static int getDisplayCutoutSafeInsetLeft(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A window with no cutout returns null here, which Optional maps to an inset of 0.
            return Optional.ofNullable(windowInsets.getDisplayCutout())
                           .map(DisplayCutout::getSafeInsetLeft)
                           .orElse(0);
        } else {
            try {
                Method getDisplayCutout = WindowInsets.class.getDeclaredMethod("getDisplayCutout");
                Object displayCutout = getDisplayCutout.invoke(windowInsets);
                if (displayCutout == null) {
                    return 0;
                }
                @SuppressLint("SoonBlockedPrivateApi")
                Method getSafeInsetLeft = displayCutout.getClass().getDeclaredMethod("getSafeInsetLeft");
                // invoke returns the int boxed as an Integer, so the cast unboxes it; any other
                // return type throws ClassCastException, which the catch turns into 0.
                return (int) getSafeInsetLeft.invoke(displayCutout);
            } catch (Exception | Error e) {
                Log.CommonUi.e("NewApiWrapper", "getDisplayCutoutSafeInsetLeft failed: " + e.getMessage());
                return 0;
            }
        }
    }

    public static int getDisplayCutoutSafeInsetRight(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Same steps as getDisplayCutoutSafeInsetLeft for the right side; e.g. a right safe
            // inset of 80 returns 80, no cutout returns 0.
            return Optional.ofNullable(windowInsets.getDisplayCutout())
                           .map(DisplayCutout::getSafeInsetRight)
                           .orElse(0);
        } else {
            try {
                Method getDisplayCutout = WindowInsets.class.getDeclaredMethod("getDisplayCutout");
                Object displayCutout = getDisplayCutout.invoke(windowInsets);
                if (displayCutout == null) {
                    return 0;
                }
                @SuppressLint("SoonBlockedPrivateApi")
                Method getSafeInsetRight = displayCutout.getClass().getDeclaredMethod("getSafeInsetRight");
                return (int) getSafeInsetRight.invoke(displayCutout);
            } catch (Exception | Error e) {
                Log.CommonUi.e("NewApiWrapper", "getDisplayCutoutSafeInsetRight failed: " + e.getMessage());
                return 0;
            }
        }
    }

    public static void removeFragmentsParcelableIfOsIsDefectiveInSavedInstanceStateHandling(Bundle outState) {
        if (outState == null) {
            return;
        }
        // Drop the saved fragment state on API 29 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            String systemDefinedFragmentStateArrayKey = "android:support:fragments";
            // Putting null replaces any value under the key, so this takes effect only if the
            // fragment state was written to outState before this call.
            outState.putParcelable(systemDefinedFragmentStateArrayKey, null);
        }
    }
}
