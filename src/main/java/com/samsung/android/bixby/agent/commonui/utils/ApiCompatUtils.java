/*
 * Wraps platform calls that differ by API level: a Q-or-later check, clearing the saved fragments
 * entry from an instance-state bundle, and setting a window's display-cutout mode. Below P the
 * cutout mode is set through reflection, and only when the SUPPORT_DISPLAY_CUT feature flag is on.
 */
package com.samsung.android.bixby.agent.commonui.utils;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import java.lang.reflect.Field;

public class ApiCompatUtils {

    private static final String TAG = "NewApiWrapper";

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static void clearFragmentState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Runs on Q and earlier only; later versions leave the bundle as is. The entry under this
        // key is overwritten with null rather than removed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
    }

    private static void setDisplayCutoutMode(WindowManager.LayoutParams layoutParams,
                                             int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = mode;
            return;
        }
        // Below P the field is touched only when the feature flag is enabled; otherwise the call
        // does nothing.
        if (!FeatureFlag.SUPPORT_DISPLAY_CUT.isEnabled()) {
            return;
        }
        try {
            // getField finds public fields only. Any lookup or access failure, including
            // NoSuchFieldError, is logged, and the params are left unchanged.
            Field field = WindowManager.LayoutParams.class.getField("layoutInDisplayCutoutMode");
            field.setAccessible(true);
            field.setInt(layoutParams, mode);
        } catch (IllegalAccessException | NoSuchFieldException | NullPointerException |
                 NoSuchFieldError e) {
            LogModule.CommonUi.error(TAG, "setDisplayCutoutMode failed: " + e.getMessage());
        }
    }

    public static void setShortEdgeDisplayCutout(WindowManager.LayoutParams layoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setDisplayCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        } else {
            // Below P the platform constant is not used, and the literal 1 goes to the reflective
            // path instead.
            setDisplayCutoutMode(layoutParams, 1);
        }
    }
}
