/*
 * Layout helpers that take sizes in dp. getScreenWidthBucket and getHorizontalPaddingPx both
 * derive from computeHorizontalPadding, so a change to its thresholds shifts both. Also included
 * are per-side padding setters, readers for two global gesture-hint settings, an accessibility
 * label override, and a launcher for the assistant home screen.
 */
package com.samsung.android.bixby.agent.commonui.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

public class UiLayoutUtils {

    public static int getPixelSize(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    /**
     * Returns a value from 1 to 4, based on the width left after padding on both sides: 1 below
     * 360 dp, 2 below 480, 3 below 600, otherwise 4. Example: a 1000 dp width gets 125 dp per
     * side, leaving 750, so bucket 4. A 360 dp width gets no padding and lands in bucket 2,
     * because the 360 bound is exclusive.
     */
    public static int getScreenWidthBucket(Context context) {
        Configuration config = context.getResources().getConfiguration();
        int widthDp = config.screenWidthDp;
        int heightDp = config.screenHeightDp;

        int horizontalPaddingDp = computeHorizontalPadding(widthDp, heightDp);
        int adjustedWidthDp = widthDp - 2 * horizontalPaddingDp;

        if (adjustedWidthDp < 360) {
            return 1;
        } else if (adjustedWidthDp < 480) {
            return 2;
        } else if (adjustedWidthDp < 600) {
            return 3;
        } else {
            return 4;
        }
    }

    public static int getHorizontalPaddingPx(Context context) {
        Configuration config = context.getResources().getConfiguration();
        int widthDp = config.screenWidthDp;
        int heightDp = config.screenHeightDp;

        int horizontalPaddingDp = computeHorizontalPadding(widthDp, heightDp);
        // The padding is computed in dp and only then converted to pixels for this context.
        return (int) CommonUtils.dpToPxInt(context, horizontalPaddingDp);
    }

    /**
     * Returns the padding for one side, which is half of a width fraction truncated toward zero;
     * thresholds are checked widest first. Example: widthDp 700 with heightDp 900 picks 0.10,
     * giving (int)(0.10 * 700 * 0.5) = 35. widthDp 700 with heightDp 400 fails the height test and
     * gets 0.
     */
    public static int computeHorizontalPadding(int widthDp, int heightDp) {
        float fraction;
        if (widthDp >= 1920) {
            fraction = 0.50f;
        } else if (widthDp >= 960) {
            fraction = 0.25f;
        } else if (widthDp >= 589 && heightDp > 411) {
            fraction = 0.10f;
        } else {
            fraction = 0.00f;
        }

        return (int) (fraction * widthDp * 0.5f);
    }

    public static boolean isTabletLayout() {
        // True for a tablet, or for a device in the known family when the DeviceInfoUtils feature
        // check reports false.
        return DeviceInfoUtils.isTablet()
                || (DeviceInfoUtils.isKnownDeviceFamily() && !DeviceInfoUtils.isSamsungFeatureSupported());
    }

    public static boolean isGestureHintEnabled(ContentResolver resolver) {
        // A missing setting counts as enabled because the default is 1.
        return Settings.Global.getInt(resolver, "navigation_bar_gesture_hint", 1) == 1;
    }

    public static boolean isGestureHintWhileHidden(ContentResolver resolver) {
        // A missing setting counts as off because the default here is 0.
        return Settings.Global.getInt(resolver, "navigation_bar_gesture_while_hidden", 0) == 1;
    }

    /**
     * The label is applied again every time onInitializeAccessibilityNodeInfo fills the node info, after the superclass call.
     */
    public static void setAccessibilityLabel(View view, final String label) {
        // Installs a new delegate, replacing any delegate the view already had.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setContentDescription(label);
            }
        });
    }

    public static void setBottomPadding(View view, int bottomPaddingDp) {
        // Only the bottom changes; start, top and end keep their current relative values, and only
        // the new value is converted from dp.
        view.setPaddingRelative(
                view.getPaddingStart(),
                view.getPaddingTop(),
                view.getPaddingEnd(),
                (int) CommonUtils.dpToPxInt(view.getContext(), bottomPaddingDp)
        );
    }

    public static void setEndPadding(View view, int endPaddingDp) {
        final int paddingStart = view.getPaddingStart();
        final int paddingTop = view.getPaddingTop();
        final int paddingBottom = view.getPaddingBottom();

        // The other three sides were read first and are written back unchanged, so only the end
        // padding moves. The top and start setters below follow the same pattern.
        view.setPaddingRelative(
                paddingStart,
                paddingTop,
                (int) CommonUtils.dpToPxInt(view.getContext(), endPaddingDp),
                paddingBottom
        );
    }

    public static void setStartPadding(View view, int startPaddingDp) {
        final int paddingTop = view.getPaddingTop();
        final int paddingEnd = view.getPaddingEnd();
        final int paddingBottom = view.getPaddingBottom();

        view.setPaddingRelative(
                (int) CommonUtils.dpToPxInt(view.getContext(), startPaddingDp),
                paddingTop,
                paddingEnd,
                paddingBottom
        );
    }

    public static void setTopPadding(View view, int topPaddingDp) {
        final int paddingStart = view.getPaddingStart();
        final int paddingEnd = view.getPaddingEnd();
        final int paddingBottom = view.getPaddingBottom();

        view.setPaddingRelative(
                paddingStart,
                (int) CommonUtils.dpToPxInt(view.getContext(), topPaddingDp),
                paddingEnd,
                paddingBottom
        );
    }

    public static void openAssistantHome(Context context) {
        final Intent i = new Intent();
        i.setAction("com.samsung.android.bixby.assistanthome.MAIN_SCREEN");
        // NEW_TASK allows the start from a context that is not an activity; CLEAR_TOP reuses an
        // existing instance of the target and finishes the activities above it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchUtils.startActivity(context, i);
    }
}
