package com.samsung.android.bixby.agent.common.util;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

/**
 * Picks one of two colors for the app's current night mode.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * Returns lightColor in day mode and darkColor in night mode (read from the app context's
     * configuration; day mode when no context is held yet).
     */
    public static int selectColor(int lightColor, int darkColor) {
        Context context = ContextHolder.getContext();
        return context != null && DeviceInfoUtils.isNightMode(context) ? darkColor : lightColor;
    }
}
