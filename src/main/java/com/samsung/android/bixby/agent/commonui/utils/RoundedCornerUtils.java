/*
 * Gives a view rounded corners by setting an AccessibilityMode, built from a color, a pixel radius
 * and an AppBarMode, as the view's foreground. Each public entry point fills in defaults where
 * needed: AppBarMode.All, the common theme color, or a radius in dp taken from
 * Vendor.getUiControl().getOrientation(). The radius is converted to pixels before the foreground
 * is built.
 */
package com.samsung.android.bixby.agent.commonui.utils;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.commonui.CommonUiColors;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode.AppBarMode;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class RoundedCornerUtils {

    private static int getCornerRadius() {
        // The value is treated as a radius in dp; callers convert it to pixels.
        return Vendor.getUiControl().getOrientation();
    }

    private static void applyForeground(final View view, final AccessibilityMode foreground) {
        view.setForeground(foreground);
        // The observer is added only when the view's context is a LifecycleOwner; otherwise this
        // class never calls c() on the foreground.
        if (view.getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) view.getContext()).getLifecycle().addObserver(new LifecycleObserver() {
                // Calls c() on the foreground once the owner reaches ON_DESTROY.
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void recycle() {
                    foreground.c();
                }
            });
        }
    }

    public static void applyRoundedCorners(View view) {
        applyRoundedCornersTo(view, AppBarMode.All);
    }

    public static void applyRoundedCornersWithColor(View view, int color) {
        applyRoundedCornersWithColorTo(view, AppBarMode.All, color);
    }

    public static void applyRoundedCornersWithRadius(View view, int color, int radius) {
        // Here the caller's radius, in dp, replaces the vendor-supplied value.
        int px = (int) CommonUtils.dpToPxInt(view.getContext(), radius);
        applyForeground(view, new AccessibilityMode(view.getResources(), color, px, AppBarMode.All));
    }

    public static void applyRoundedCornersTo(View view, AppBarMode mode) {
        // Resolves the default color from the view's own context.
        int themeColor = view.getContext().getColor(CommonUiColors.common_ui_theme_color);
        applyRoundedCornersWithColorTo(view, mode, themeColor);
    }

    public static void applyRoundedCornersWithColorTo(View view, AppBarMode mode, int color) {
        int radius = (int) CommonUtils.dpToPxInt(view.getContext(), getCornerRadius());
        applyForeground(view, new AccessibilityMode(view.getResources(), color, radius, mode));
    }
}
