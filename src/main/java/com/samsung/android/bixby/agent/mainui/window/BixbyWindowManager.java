package com.samsung.android.bixby.agent.mainui.window;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.controller.ControllerCallbacks;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Manages the lifecycle and visibility of Bixby windows.
 *
 * <p>This class handles adding, removing, showing, and hiding windows,
 * as well as coordinating DeX mode behavior and capsule window state.</p>
 */
public class BixbyWindowManager {
    private final Context context;
    private final WindowManager windowManager;
    private final DexWindowManager dexWindowManager;
    private int capsuleWindowType;
    private boolean dexConnected;
    /**
     * Bound to the main looper, so both runnables below run on the main thread whichever thread
     * posted them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as fields so removeCallbacks matches the same instance; a fresh method reference per
     * call would not match, and earlier posts would pile up.
     */
    private final Runnable autoHideRunnable = this::hideDetachedWindows;
    private final Runnable hideAllRunnable = this::hideAllWindowsOnHandler;

    /**
     * Stores all currently active Bixby windows managed by this instance.
     */
    final List<BixbyWindow> windows = new CopyOnWriteArrayList<>();

    /**
     * Creates a new BixbyWindowManager.
     *
     * @param context the context
     */
    public BixbyWindowManager(Context context) {
        // The display context is resolved first so windowManager and dexWindowManager both bind to
        // it. DeX state is read only once, here.
        this.context = getDisplayContext(context);
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        dexWindowManager = new DexWindowManager(this.context);
    }

    /**
     * Adjusts the window type based on capsule window state.
     *
     * @param layoutParams layout parameters of the window
     * @return adjusted window type
     */
    private int adjustWindowType(WindowManager.LayoutParams layoutParams) {
        // A positive capsule type that differs from this window's type replaces it. A
        // capsuleWindowType of 0 means none was recorded, and the type is kept.
        if (isHiddenByCapsuleWindow(layoutParams)) {
            LogModule.MainUi.info("BixbyWindowManager", "adjustWindowTypeBasedOnCapsuleWindow - this window hidden by capsule window");
            return capsuleWindowType;
        }
        return layoutParams.type;
    }

    /**
     * Destroys all windows that are no longer attached.
     */
    private void hideDetachedWindows() {
        // CopyOnWriteArrayList streams over a snapshot, so destroyWindow removing entries
        // mid-stream does not throw ConcurrentModificationException.
        windows.stream()
                .filter(window -> !window.isAttachedToWindow())
                .forEach(this::destroyWindow);
    }

    /**
     * Hide all windows on the handler thread.
     */
    private void hideAllWindowsOnHandler() {
        // Hidden windows stay in windows; hideWindow schedules the auto-hide, so they are
        // destroyed a minute later unless shown again.
        windows.stream().forEach(this::hideWindow);
    }

    /**
     * Determines whether the window should be hidden due to
     * capsule window being displayed.
     */
    private boolean isHiddenByCapsuleWindow(WindowManager.LayoutParams layoutParams) {
        // Zero or negative capsuleWindowType disables the override. Windows already of the capsule
        // type pass through unchanged.
        return capsuleWindowType > 0 && layoutParams.type != capsuleWindowType;
    }

    private boolean isCapsuleWindowActive(BixbyWindow window) {
        // True only for a FlexCapsuleWindow whose recorded type is positive and below the
        // getStatusBarHeight value. prepareWindow then rebuilds it instead of reusing it.
        return (window instanceof FlexCapsuleWindow) && capsuleWindowType > 0 && capsuleWindowType < Vendor.getUiControl().getStatusBarHeight(context);
    }

    /**
     * Schedules the destruction of detached windows after one minute.
     */
    private void scheduleAutoHide() {
        // Removing first restarts the timer, so repeated calls collapse into one run 60000 ms
        // after the last call.
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, 60000);
    }

    /**
     * Destroys an existing window instance
     * and stops managing it.
     *
     * @param destroyableWindow target window instance
     */
    protected void destroyWindow(BixbyWindow destroyableWindow) {
        // Makes a repeated destroy a logged no-op, so release() is not called twice through this
        // method.
        if (!windows.contains(destroyableWindow)) {
            LogModule.MainUi.error("BixbyWindowManager", "destroyWindow - already destroyed: " + destroyableWindow.getClass().getSimpleName());
            return;
        }
        destroyableWindow.release();
        windows.remove(destroyableWindow);
        LogModule.MainUi.info("BixbyWindowManager", "destroyWindow :" + destroyableWindow.getClass().getSimpleName());
    }

    /**
     * Removes a window from the window manager.
     *
     * @param window window instance to remove
     */
    public void removeWindow(BixbyWindow window) {
        // An attached window is only detached from the window manager and stays in windows. A
        // detached one is destroyed at once.
        if (window.isAttachedToWindow()) {
            window.dispatchPause();

            // The view must be removed through the same manager that added it, chosen here by the
            // current DeX mode.
            if (DexUtils.isDexModeActive(context)) {
                dexWindowManager.removeWindow(window);
            } else {
                windowManager.removeViewImmediate(window);
            }
        } else {
            destroyWindow(window);
        }
    }

    /**
     * Finds a window instance by its class type.
     *
     * @param windowClass window class type
     * @return found window instance or null
     */
    public BixbyWindow findWindow(Class<? extends BixbyWindow> windowClass) {
        // Matches the exact class only, not subclasses. Returns the first match in insertion
        // order, or null when none exists.
        return windows.stream()
                .filter(window -> window.getClass().equals(windowClass))
                .findFirst()
                .orElse(null);
    }

    /**
     * Hides all currently attached windows.
     */
    public void hideAllWindow() {
        LogModule.MainUi.info("BixbyWindowManager", "hideAllWindow");

        // Any pending request is dropped first, so back-to-back calls produce a single hide pass
        // on the main thread.
        handler.removeCallbacks(hideAllRunnable);
        handler.post(hideAllRunnable);
    }

    /**
     * Hides the specified window.
     *
     * @param window window instance to hide
     */
    public void hideWindow(BixbyWindow window) {
        long startTime = System.currentTimeMillis();
        // An already detached window gets no pause and does not reschedule the auto-hide.
        if (!window.isAttachedToWindow()) {
            return;
        }

        window.dispatchPause();

        if (DexUtils.isDexModeActive(context)) {
            dexWindowManager.removeWindow(window);
        } else {
            // removeViewImmediate detaches synchronously, so the listener's dispatchStop runs
            // before this returns.
            windowManager.removeViewImmediate(window);
        }
        scheduleAutoHide();

        LogModule.MainUi.info("BixbyWindowManager", "hideWindow:" +
                window.getClass().getSimpleName() + " duration:" +
                (System.currentTimeMillis() - startTime));
    }

    /**
     * Prepares and returns a window of the given class.
     *
     * @param windowClass window class type
     * @param extras      initialization data
     * @return prepared window instance
     */
    public BixbyWindow prepareWindow(Class<? extends BixbyWindow> windowClass, Bundle extras) {
        return prepareWindow(windowClass, extras, null);
    }

    /**
     * Prepares and returns a window of the given class.
     *
     * @param windowClass  window class type
     * @param extras       initialization data
     * @param certCallback controller set on a newly created window
     * @return prepared window instance
     */
    public BixbyWindow prepareWindow(Class<? extends BixbyWindow> windowClass, Bundle extras, ControllerCallbacks certCallback) {
        LogModule.MainUi.info("BixbyWindowManager", "prepareWindow /start/ : " + windowClass);
        // Every prepare restarts the one-minute idle timer.
        scheduleAutoHide();
        BixbyWindow window = findWindow(windowClass);
        boolean dexModeActive = DexUtils.isDexModeActive(context);
        // dexConnected holds the DeX mode seen at the last creation. A change forces a new window
        // built for the new mode.
        boolean dexConnectionChanged = dexModeActive != dexConnected;
        boolean reusable = window != null && (!isCapsuleWindowActive(window) && !window.hasConfigurationChanged() && !dexConnectionChanged);
        // An open cover forces reuse of an existing window even when it is not reusable.
        if (window != null && (reusable || CoverWindowController.getInstance(context).isCoverOpen())) {
            window.onWindowNewIntent(extras);
        } else {
            // Updated only on the creation path.
            dexConnected = dexModeActive;

            // The old instance is detached and released before replacement; otherwise findWindow
            // would keep returning it first.
            if (window != null) {
                hideWindow(window);
                destroyWindow(window);
            }
            window = BixbyWindowFactory.createWindow(context, windowClass);
            // certCallback is null through the two-argument overload. A reused window keeps its
            // existing controller.
            window.setWindowController(certCallback);

            window.initialize(extras);

            // Listed before being shown, so a prepared window that is never shown is still
            // destroyed by the auto-hide.
            windows.add(window);
        }

        LogModule.MainUi.info("BixbyWindowManager", "prepareWindow /end/ : " + windowClass);
        return window;
    }

    /**
     * Returns DeX-aware context if DeX mode is active.
     */
    public Context getDisplayContext(Context context) {
        // A display context is built only when DeX mode is active and isDexAvailable is false.
        // Otherwise the given context is returned unchanged.
        return DexUtils.isDexModeActive(context) && !DexUtils.isDexAvailable(context) ? context.createDisplayContext(DexUtils.getDexDisplay(context)) : context;
    }

    /**
     * Shows the specified window and attaches it to the window manager.
     *
     * @param window window instance to show
     */
    public void showWindow(BixbyWindow window) {
        String simpleName = window.getClass().getSimpleName();
        long startTime = System.currentTimeMillis();
        LogModule.MainUi.info("BixbyWindowManager", "showWindow: " + simpleName + " is already attached?" + window.isAttachedToWindow());
        // An already attached window is left alone apart from the log, so no second listener is
        // registered.
        if (!window.isAttachedToWindow()) {
            window.dispatchStart();
            // Registered before addView so the attach callback is caught. The listener removes
            // itself on detach, so each show adds exactly one.
            window.addOnAttachStateChangeListener(new WindowAttachListener(window));
            try {
                WindowManager.LayoutParams layoutParams = window.prepareLayoutParams();
                if (layoutParams != null) {
                    // A FlexCapsuleWindow records its type. Other windows shown after it are
                    // retyped through adjustWindowType, so the capsule must be shown first.
                    if (window instanceof FlexCapsuleWindow) {
                        setCapsuleWindowType(layoutParams.type);
                    } else {
                        layoutParams.type = adjustWindowType(layoutParams);
                    }
                }
                window.applyLayoutParams(layoutParams);
                UiLayoutUtils.applyLayoutParams(layoutParams);

                if (DexUtils.isDexModeActive(context)) {
                    LogModule.MainUi.info("BixbyWindowManager", "isDexConnected() :: true");
                    dexWindowManager.addWindow(window, layoutParams);
                } else {
                    windowManager.addView(window, layoutParams);
                }

                // Cleared by WindowAttachListener once the attach callback arrives.
                window.setWindowIsAttaching(true);
                // Keeps a prepared window from being listed twice.
                if (!windows.contains(window)) {
                    windows.add(window);
                }
                window.dispatchPostStart();
            } catch (Exception e) {
                // Failures are logged and not rethrown, so the caller gets no signal.
                LogModule.MainUi.error("BixbyWindowManager", "Fail to show window, " + e);
            }
            LogModule.MainUi.info("BixbyWindowManager", "showWindow:" + simpleName + " duration:" + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * Sets the capsule window type used for adjusting other windows.
     *
     * @param type capsule window type
     */
    public void setCapsuleWindowType(int type) {
        capsuleWindowType = type;
    }

    /**
     * Updates DeX-specific layout parameters for a window.
     *
     * @param dexWindow    target window
     * @param layoutParams new layout parameters
     */
    public void updateDexLayoutParams(BixbyWindow dexWindow, WindowManager.LayoutParams layoutParams) {
        dexWindowManager.updateWindow(dexWindow, layoutParams);
    }

    /**
     * Updates layout parameters of the specified window.
     *
     * @param window       target window
     * @param layoutParams new layout parameters
     */
    protected void updateLayoutParams(BixbyWindow window, WindowManager.LayoutParams layoutParams) {
        Objects.requireNonNull(window, "window is null!!");

        LogModule.MainUi.info("BixbyWindowManager", "updateLayoutParams :" + window.getClass().getSimpleName());

        // Always uses the default window manager; updateDexLayoutParams is the DeX route.
        windowManager.updateViewLayout(window, layoutParams);
    }

    /**
     * Re-attaches a window.
     *
     * @param window window instance to re-attach
     */
    public void reattachWindow(BixbyWindow window) {
        // Fresh parameters come from the factory with the given added flags. The window's own
        // prepareLayoutParams and the capsule type adjustment are not applied.
        WindowManager.LayoutParams layoutParams = WindowLayoutParamsFactory.createLayoutParamsWithFlags(
                context,
                window.getClass().getName(),
                0x80000080,
                0);

        // addView on a view that is already added throws IllegalStateException, so it is removed
        // first.
        if (window.isAttachedToWindow()) {
            window.dispatchPause();
            windowManager.removeViewImmediate(window);
            window.dispatchStart();
            window.addOnAttachStateChangeListener(new WindowAttachListener(window));
        }

        windowManager.addView(window, layoutParams);
    }

    /**
     * Bridges view attach and detach events into the window's resume and stop lifecycle calls.
     */
    private static class WindowAttachListener implements View.OnAttachStateChangeListener {
        private final BixbyWindow window;

        WindowAttachListener(BixbyWindow bixbyWindow) {
            window = bixbyWindow;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            window.setWindowIsAttaching(false);
            window.dispatchResume();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            window.dispatchStop();
            // Self-removal keeps a later show, which adds a new listener, from firing callbacks
            // twice.
            window.removeOnAttachStateChangeListener(this);
        }
    }
}
