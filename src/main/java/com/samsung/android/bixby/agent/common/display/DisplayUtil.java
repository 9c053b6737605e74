/*
 * Static helpers that find the display a Context shows on and measure that display's full bounds;
 * the Display from getCurrentDisplay can be passed straight to getDisplayBounds.
 */
package com.samsung.android.bixby.agent.common.display;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

/**
 * The display a context shows on, and its bounds.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static Display getCurrentDisplay(Context context) {
        try {
            Display display = context.getDisplay();
            if (display != null) {
                return display;
            }
        } catch (UnsupportedOperationException e) {
            // A context not tied to a display falls back to the default one.
        }
        // Reached both when getDisplay throws and when it returns null.
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        return displayManager.getDisplay(Display.DEFAULT_DISPLAY);
    }

    public static Rect getDisplayBounds(Context context, Display display) {
        // With a null display, the given context is measured as it is.
        Context displayContext = display != null ? context.createDisplayContext(display) : context;
        WindowManager windowManager = displayContext.getSystemService(WindowManager.class);
        // Maximum window metrics ignore insets, and the bounds are copied into a new Rect that the
        // caller owns.
        return new Rect(windowManager.getMaximumWindowMetrics().getBounds());
    }
}
