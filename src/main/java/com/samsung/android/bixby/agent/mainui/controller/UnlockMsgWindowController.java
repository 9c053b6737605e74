/*
 * Shows the unlock message window when the conversation state becomes UNLOCK. onStateChanged
 * ignores all other states and posts the work to the main thread. There the registered
 * BixbyWindowManager prepares a window from the state bundle and shows it. onUnbind drops the
 * reference to the last window.
 */
package com.samsung.android.bixby.agent.mainui.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;
import com.samsung.android.bixby.agent.mainui.window.unlock.UnlockMsgWindow;

public class UnlockMsgWindowController implements ControllerLifecycle, ControllerCallbacks {

    private static final String TAG = "UnlockMsgWindowController";

    /**
     * Looked up once, when the controller is constructed.
     */
    private final BixbyWindowManager windowManager =
            ObjectRegistry.getInstance().get(BixbyWindowManager.class);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UnlockMsgWindow unlockWindow;

    private void showUnlockWindow(final Bundle newState) {
        prepareAndShowWindow(newState);
    }

    private void prepareAndShowWindow(Bundle newState) {
        LogModule.MainUi.info(TAG, "prepareAndShowWindow");
        // prepareWindow may return null; in that case nothing is shown and only an error is
        // logged.
        unlockWindow = (UnlockMsgWindow) windowManager.prepareWindow(UnlockMsgWindow.class, newState);
        if (unlockWindow != null) {
            windowManager.showWindow(unlockWindow);
        } else {
            LogModule.MainUi.error(TAG, "Failed to show UnlockMsgWindow!");
        }
    }

    @Override
    public void onUnbind() {
        unlockWindow = null;
    }

    public void onStateChanged(final ConversationState state, final Bundle newState) {
        if (state == ConversationState.UNLOCK) {
            LogModule.MainUi.info(TAG, "setState: " + state);
            // Posted even when already on the main thread, so the window appears after the current
            // message finishes.
            mainHandler.post(() -> showUnlockWindow(newState));
        }
    }
}
