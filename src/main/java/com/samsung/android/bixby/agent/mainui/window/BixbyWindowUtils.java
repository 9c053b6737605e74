package com.samsung.android.bixby.agent.mainui.window;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.util.ObjectRegistry;

/**
 * Static entry points to the process's BixbyWindowManager for code that holds no reference to it:
 * show, hide, reopen and query a window by its class. Window changes run on the main thread.
 */
public class BixbyWindowUtils {
    private BixbyWindowUtils() {
    }

    private static BixbyWindowManager getManager() {
        return ObjectRegistry.getInstance().get(BixbyWindowManager.class);
    }

    public static boolean isWindowShown(Class<? extends BixbyWindow> clazz) {
        BixbyWindow window = getManager().findWindow(clazz);
        return window != null && window.isShown();
    }

    public static void showWindow(Class<? extends BixbyWindow> clazz) {
        showWindow(clazz, null);
    }

    /**
     * Prepares the window of the class with the extras (a present one gets them as a new intent)
     * and attaches it.
     */
    public static void showWindow(Class<? extends BixbyWindow> clazz, Bundle extras) {
        BixbyWindowHelper.runOnUiThread(() -> {
            BixbyWindowManager manager = getManager();
            manager.showWindow(manager.prepareWindow(clazz, extras));
        });
    }

    /**
     * Hides the window of the class; a window that is not attached is left as it is.
     */
    public static void hideWindow(Class<? extends BixbyWindow> clazz) {
        BixbyWindowHelper.runOnUiThread(() -> {
            BixbyWindowManager manager = getManager();
            BixbyWindow window = manager.findWindow(clazz);
            if (window != null) {
                manager.hideWindow(window);
            }
        });
    }

    public static void showWindowWithBundle(Class<? extends BixbyWindow> clazz, Bundle extras) {
        showWindow(clazz, extras);
    }

    /**
     * Hides the window of the class if it is shown, then shows it again with the new extras.
     */
    public static void reopenWindow(Class<? extends BixbyWindow> clazz, Bundle extras) {
        BixbyWindowHelper.runOnUiThread(() -> {
            BixbyWindowManager manager = getManager();
            BixbyWindow window = manager.findWindow(clazz);
            if (window != null && window.isShown()) {
                manager.hideWindow(window);
            }
            manager.showWindow(manager.prepareWindow(clazz, extras));
        });
    }

    public static void applyDexParams(BixbyWindow window, WindowManager.LayoutParams params) {
        getManager().updateDexLayoutParams(window, params);
    }

    /**
     * Lets touches pass through the shown window of the class, or takes them again.
     */
    public static void setWindowUntouchable(Class<? extends BixbyWindow> clazz, boolean untouchable) {
        BixbyWindowHelper.runOnUiThread(() -> {
            BixbyWindow window = getManager().findWindow(clazz);
            if (window == null || !window.isAttachedToWindow()
                    || !(window.getLayoutParams() instanceof WindowManager.LayoutParams)) {
                return;
            }
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (untouchable) {
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            } else {
                params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            }
            WindowManager windowManager =
                    (WindowManager) window.getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.updateViewLayout(window, params);
        });
    }
}
