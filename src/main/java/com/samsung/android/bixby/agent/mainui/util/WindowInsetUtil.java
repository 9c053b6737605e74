/*
 * Returns the navigation bar's bottom inset in pixels, read from the current window metrics.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Reads the system bar insets of the current window metrics.
 */
public final class WindowInsetUtil {

    private WindowInsetUtil() {
    }

    public static int getBottomInset(Context context) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // With no WindowManager there is no inset to read, so the result is 0.
        if (windowManager == null) {
            return 0;
        }
        // Ignoring visibility gives the bar's inset even while the bar is hidden.
        Insets insets = windowManager.getCurrentWindowMetrics().getWindowInsets()
                .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
        return insets.bottom;
    }
}
