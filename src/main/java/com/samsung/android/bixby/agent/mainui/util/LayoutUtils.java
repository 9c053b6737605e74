package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.content.res.Resources;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

/**
 * Layout figures shared by the main UI windows.
 */
public final class LayoutUtils {

    public static final int LAYOUT_TYPE_PHONE = 0;
    public static final int LAYOUT_TYPE_TABLET = 1;
    public static final int LAYOUT_TYPE_FOLDED = 2;

    private static final float BOTTOM_MARGIN_DP = 13f;

    private LayoutUtils() {
    }

    public static int getLayoutType(Context context) {
        if (DeviceInfoUtils.isFolded()) {
            return LAYOUT_TYPE_FOLDED;
        }
        return DeviceInfoUtils.isTablet() ? LAYOUT_TYPE_TABLET : LAYOUT_TYPE_PHONE;
    }

    public static int getBottomMargin(Context context) {
        return (int) CommonUtils.dpToPx(context, BOTTOM_MARGIN_DP);
    }

    /**
     * The height of the status bar: a fling must start inside it and travel at least as far.
     */
    public static int computeFlingThreshold(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : (int) CommonUtils.dpToPx(context, 24f);
    }
}
