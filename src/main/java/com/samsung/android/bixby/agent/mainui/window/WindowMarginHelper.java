package com.samsung.android.bixby.agent.mainui.window;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.CommonUtils;

/**
 * Corner and margin figures of the floating capsule windows.
 */
public final class WindowMarginHelper {

    private static final float CORNER_RADIUS_DP = 26f;

    private WindowMarginHelper() {
    }

    public static float getCornerRadiusPx(Context context) {
        return CommonUtils.dpToPx(context, CORNER_RADIUS_DP);
    }
}
