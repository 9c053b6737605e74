/*
 * Static helpers for finding and hiding registered windows from any thread, using the
 * BixbyWindowManager held in the ObjectRegistry.
 */
package com.samsung.android.bixby.agent.mainui.window;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.common.util.ObjectRegistry;

public class BixbyWindowHelper {
    public static void hideWindow(Class<? extends BixbyWindow> clazz) {
        hideWindow(clazz, null);
    }

    public static void hideWindow(Class<? extends BixbyWindow> clazz, Bundle newBundle) {
        // The lookup and hide run on the main thread; called from another thread, this returns
        // before they happen.
        runOnUiThread(() -> {
            BixbyWindowManager bixbyWindowManager = ObjectRegistry.getInstance().get(BixbyWindowManager.class);
            BixbyWindow window = bixbyWindowManager.findWindow(clazz);

            // A window that is missing or not currently shown is left alone, and the bundle is
            // then ignored too.
            if (window == null
                    || !window.isShown()) {
                return;
            }

            if (newBundle != null) {
                // The new bundle is handed to the window before it is hidden.
                bixbyWindowManager.prepareWindow(clazz, newBundle);
            }

            bixbyWindowManager.hideWindow(window);
        });
    }

    public static boolean isBixbyWindowShown(Class<? extends BixbyWindow> clazz) {
        ObjectRegistry objectInjector = ObjectRegistry.getInstance();
        BixbyWindowManager bixbyWindowManager = objectInjector.get(BixbyWindowManager.class);
        // Unlike hideWindow, this reads window state on the calling thread.
        FrameLayout window = bixbyWindowManager.findWindow(clazz);
        return window != null && window.isShown();
    }

    public static void runOnUiThread(Runnable action) {
        boolean isOnUiThread = Looper.getMainLooper().isCurrentThread();
        if (isOnUiThread) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
