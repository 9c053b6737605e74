package com.samsung.android.bixby.agent.mainui.window;

import android.app.Application;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.dex.DexActivityCallbacks;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;

/**
 * This class manages the lifecycle of windows specifically for DeX mode.
 */
public class DexWindowManager {
    /**
     * Created lazily on first use and then cached. The DeX display is not resolved again
     * afterward.
     */
    private WindowManager windowManager;
    private DexActivityCallbacks activityCallbacks;
    private final Context context;

    /**
     * Constructor for DexWindowManager.
     *
     * @param context The context in which this class is used.
     */
    public DexWindowManager(Context context) {
        this.context = context;
        registerLifecycleCallbacks();
    }

    /**
     * Retrieves the WindowManager associated with the DeX display, creating it if necessary.
     *
     * @return The WindowManager instance for the DeX display.
     */
    private WindowManager getDexWindowManager() {
        if (windowManager == null) {
            Display dexDisplay = DexUtils.getDexDisplay(context);
            Context newContext = context.createDisplayContext(dexDisplay);
            windowManager = (WindowManager) newContext.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * Checks if a given window is detached from its parent.
     *
     * @param window The window to check.
     * @return true if the window is detached, false otherwise.
     */
    private boolean isWindowDetached(BixbyWindow window) {
        return !window.isAttachedToWindow();
    }

    /**
     * Registers activity lifecycle callbacks when the context is an application.
     */
    private void registerLifecycleCallbacks() {
        // A single callbacks instance is reused if registration runs again.
        if (activityCallbacks == null) {
            activityCallbacks = new DexActivityCallbacks();
        }

        // Registration happens only when the given context is the Application itself; any other
        // context skips it.
        if (context != null && context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(activityCallbacks);
        }
    }

    /**
     * Adds a window to the DeX display.
     *
     * @param window       The bixby window to add.
     * @param layoutParams The layout parameters for the window.
     */
    public void addWindow(BixbyWindow window, WindowManager.LayoutParams layoutParams) {
        // With no DeX display the window is not added and nothing is thrown. The caller still goes
        // on as if the add succeeded.
        if (DexUtils.getDexDisplay(context) == null) {
            LogModule.MainUi.info("DexWindowManager", "Dex display is null");
            return;
        }
        getDexWindowManager().addView(window, layoutParams);
    }

    /**
     * Removes a window from the DeX display.
     *
     * @param window The window to remove.
     */
    public void removeWindow(BixbyWindow window) {
        // A detached window is skipped; it was never added or has already been removed.
        if (isWindowDetached(window)) return;
        // Uses the cached manager, so removal targets the display resolved on first use.
        getDexWindowManager().removeViewImmediate(window);
    }

    /**
     * Updates the layout parameters of a window on the DeX display.
     *
     * @param window       The window to update.
     * @param layoutParams The new layout parameters for the window.
     */
    public void updateWindow(BixbyWindow window, WindowManager.LayoutParams layoutParams) {
        // A detached window is skipped; updateViewLayout on a view that isn't attached throws
        // IllegalArgumentException.
        if (isWindowDetached(window)) return;
        getDexWindowManager().updateViewLayout(window, layoutParams);
    }
}
