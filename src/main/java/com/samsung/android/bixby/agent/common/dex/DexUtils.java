/*
 * Gathers helpers for running on a desktop-mode display. They read the related message strings,
 * find the target display, compute a default window rectangle in its bottom-right corner, add a
 * launch-display option to activity start bundles, apply a transition animation and show a toast
 * on that display. The mode checks are delegated to the vendor configuration control. The result
 * of getDexDisplay feeds both withDexDisplayOptions and showDexToast, and each of them does
 * nothing when it gets null.
 */
package com.samsung.android.bixby.agent.common.dex;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.AnimationResIds;
import com.samsung.android.bixby.agent.common.DimenResourceIds;
import com.samsung.android.bixby.agent.common.StringResourceIds;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class DexUtils {
    public static String getDexClosedMessage(Context context) {
        return context.getResources().getString(StringResourceIds.bixby_closed_to_switch_to_dex);
    }

    public static Display getDexDisplay(Context context) {
        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // When isDexAvailable is true, the default display is returned. Otherwise the first
        // display in the desktop category is used, or null when that category is empty.
        if (isDexAvailable(context)) {
            return dm.getDisplay(Display.DEFAULT_DISPLAY);
        }
        Display[] displays = dm.getDisplays("com.samsung.android.hardware.display.category.DESKTOP");
        return displays.length == 0 ? null : displays[0];
    }

    public static String getQuickCommandUnavailableMessage(Context context) {
        // The quick command name is read first and placed into the format argument of the
        // unavailable message.
        return context.getResources().getString(StringResourceIds.quick_command_is_not_avialiable_in_samsung_dex, context.getResources().getString(StringResourceIds.quick_command_name));
    }

    public static String getLockscreenMessage(Context context) {
        return context.getResources().getString(StringResourceIds.bixby_doesnt_work_on_lockscreen_when_in_dexmode);
    }

    /**
     * Places a window of the configured default size in the bottom-right corner, inset by the
     * right and bottom paddings. For example, on a 1920x1080 display with padding 20 and 40 and a
     * size of 400x600, the result is left 1499, top 440, right 1899, bottom 1040.
     */
    public static Rect getDexWindowBounds(Context context, Display display) {
        int deltaX = context.getResources().getDimensionPixelSize(DimenResourceIds.dex_window_right_padding);
        int deltaY = context.getResources().getDimensionPixelSize(DimenResourceIds.dex_window_bottom_padding);
        int width = context.getResources().getDimensionPixelSize(DimenResourceIds.dex_window_default_width);
        int height = context.getResources().getDimensionPixelSize(DimenResourceIds.dex_window_default_height);

        Point p = new Point();
        display.getRealSize(p);

        Rect targetRect = new Rect();
        // The extra pixel is subtracted from both left and right, so the width stays exactly the
        // configured width.
        targetRect.right = p.x - deltaX - 1;
        targetRect.bottom = p.y - deltaY;

        targetRect.left = p.x - width - deltaX - 1;
        targetRect.top = p.y - deltaY - height;
        return targetRect;
    }

    public static boolean isDexModeActive(Context context) {
        return Vendor.getConfigurationControl().isDexModeActive(context);
    }

    public static boolean isDexAvailable(Context context) {
        return Vendor.getConfigurationControl().isDexAvailable(context);
    }

    public static Bundle withDexDisplayOptions(Context context, Bundle bundle) {
        Display display = getDexDisplay(context);
        LogModule.Common.info("DexUtils", "display :: " + display);
        // With no target display the bundle is returned as given, which may be null.
        if (display == null) {
            return bundle;
        }

        ActivityOptions options = ActivityOptions.makeBasic();
        // The display id goes through the wrapper instead of a direct call on the options object.
        NewApiWrapper.setLaunchDisplayId(options, display.getDisplayId());

        if (bundle == null) {
            return options.toBundle();
        } else {
            // The option keys are merged into the caller's bundle, so they overwrite any existing
            // entries with the same keys, and the same object comes back.
            bundle.putAll(options.toBundle());
            return bundle;
        }
    }

    public static void applyDexTransition(Activity activity) {
        // The animation is applied only in active desktop mode; a null activity is ignored.
        if (activity == null || !isDexModeActive(activity)) {
            return;
        }
        activity.overridePendingTransition(AnimationResIds.enter_in_dex, AnimationResIds.exit_in_dex);
    }

    public static void showDexToast(Context context) {
        Display display = getDexDisplay(context);
        if (display == null) {
            return;
        }

        Display actualDisplay = display;
        // A context bound to the target display makes the toast appear on that display instead of
        // the display of the given context.
        Context displayCtx = context.createDisplayContext(actualDisplay);

        Toast.makeText(displayCtx, getLockscreenMessage(context), Toast.LENGTH_SHORT).show();
    }
}
