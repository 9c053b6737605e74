/*
 * Context helpers for the agent's default preferences, screen size, status bar height and toasts.
 * Each takes the context as its first parameter. Through Intrinsics, each throws if that context
 * or another non-null argument is null.
 */
package com.samsung.android.bixby.agent.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtensionsKt {
    public static final SharedPreferences getBixbyPreferences(Context $this$bixbyPreferences) {
        Intrinsics.checkNotNullParameter($this$bixbyPreferences, "<this>");
        SharedPreferences sharedPreferences = $this$bixbyPreferences.getSharedPreferences("default-bixby-prefs", Context.MODE_PRIVATE);
        // Throws if the framework returned null, so callers can rely on a non-null result.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\n        DebugSettingsContract.DEFAULT_BIXBY_PREF_FILENAME,\n        Context.MODE_PRIVATE\n    )");
        return sharedPreferences;
    }

    public static final Point getScreenSize(Context $this$getScreenSize) {
        WindowManager windowManager;
        Point outSize;
        Intrinsics.checkNotNullParameter($this$getScreenSize, "<this>");
        // From API 30 the size comes from the current window metrics of an overlay window context
        // on the default display; older releases read the default display's size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Context windowContext = $this$getScreenSize.createDisplayContext($this$getScreenSize.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY)).createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
            Intrinsics.checkNotNullExpressionValue(windowContext, "createDisplayContext(\n            displayManager.getDisplay(\n                Display.DEFAULT_DISPLAY\n            )\n        ).createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null)");
            windowManager = windowContext.getSystemService(WindowManager.class);
            // Width and height are in pixels.
            outSize = new Point(windowManager.getCurrentWindowMetrics().getBounds().width(), windowManager.getCurrentWindowMetrics().getBounds().height());
        } else {
            windowManager = $this$getScreenSize.getSystemService(WindowManager.class);
            Point outSize2 = new Point();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                // Without a default display the point stays at 0,0.
                defaultDisplay.getSize(outSize2);
            }
            outSize = outSize2;
        }
        return outSize;
    }

    public static final int getStatusBarHeight(Context $this$getStatusBarHeight) {
        Intrinsics.checkNotNullParameter($this$getStatusBarHeight, "<this>");
        // Looks up the framework's status_bar_height dimension by name. getIdentifier returns 0
        // when that dimension is absent, which makes the result 0 here.
        int resourceId = $this$getStatusBarHeight.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // getDimensionPixelSize rounds the dimension to whole pixels.
            return $this$getStatusBarHeight.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static final void showToast(Context $this$showToast, String string, int length) {
        Intrinsics.checkNotNullParameter($this$showToast, "<this>");
        Intrinsics.checkNotNullParameter(string, "string");
        // length should be Toast.LENGTH_SHORT or LENGTH_LONG, and the caller must be on a thread
        // with a Looper.
        Toast.makeText($this$showToast, string, length).show();
    }
}
