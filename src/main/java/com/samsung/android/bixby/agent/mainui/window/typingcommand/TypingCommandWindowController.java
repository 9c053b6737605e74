/*
 * Keeps the typing-command window in step with other screen events, using a window manager taken
 * from the shared object registry. It forwards layout-parameter changes to that manager. It
 * dismisses the window when another activity resumes and collapses it when voice input starts
 * listening. Each lookup rewrites the shared typingWindow field from the manager, so a window that
 * no longer exists yields null and no action.
 */
package com.samsung.android.bixby.agent.mainui.window.typingcommand;

import android.os.Bundle;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.mainui.controller.ControllerCallbacks;
import com.samsung.android.bixby.agent.mainui.controller.ControllerLifecycle;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

public class TypingCommandWindowController implements ControllerCallbacks,
        ControllerLifecycle {
    private static final String TAG = "TypingCommandWindowController";

    /**
     * Fetched once in the constructor; every window lookup and layout update in this controller
     * goes through it.
     */
    private final BixbyWindowManager windowStateManager;
    /**
     * Rewritten on every lookup and may be null when no typing window is open, which is why each
     * caller checks it before use.
     */
    private TypingCommandWindow typingWindow;

    public TypingCommandWindowController() {
        windowStateManager = ObjectRegistry.getInstance()
                .get(BixbyWindowManager.class);
    }


    @Override
    public void onLayoutParamsChanged(BixbyWindow bixbyWindow, WindowManager.LayoutParams layoutParams) {
        windowStateManager.updateDexLayoutParams(bixbyWindow, layoutParams);
    }

    @Override
    public void onAnotherActivityResumed() {
        LogModule.MainUi.info(TAG, "onAnotherActivityIsResumed()");
        // The window is looked up again on every call instead of reusing the field, so a window
        // closed since the last lookup gives null and nothing is dismissed.
        typingWindow = (TypingCommandWindow) windowStateManager.findWindow(TypingCommandWindow.class);
        if (typingWindow != null) {
            LogModule.MainUi.info(TAG, "closeAllWindow()");
            typingWindow.dismissWindow();
        }
    }

    /**
     * Collapses the window rather than dismissing it, in contrast to onAnotherActivityResumed.
     */
    public void hideWindow() {
        LogModule.MainUi.info(TAG, "hideWindow");
        typingWindow = (TypingCommandWindow) windowStateManager.findWindow(TypingCommandWindow.class);
        if (typingWindow != null) {
            typingWindow.onCollapse();
        }
    }

    public boolean isWindowShown() {
        return BixbyWindowUtils.isWindowShown(TypingCommandWindow.class);
    }

    /**
     * Only LISTENING acts, and the bundle is ignored; for example, starting voice input collapses
     * an open typing window, while every other state leaves it as it is.
     */
    public void onVoiceStateChanged(ConversationState state, Bundle data) {
        if (state == ConversationState.LISTENING) {
            hideWindow();
        }
    }
}
