/*
 * Contract between key handlers and their listener: the caller feeds raw KeyEvents with status
 * flags into onKeyEvent, and the handler reports what it decided as BixbyKeyEvent values through
 * the single registered listener.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler;

import android.view.KeyEvent;

public interface IBixbyKeyHandler {

    enum BixbyKeyEvent {
        LONG_PRESSED,
        CREATE_UI,
        START_RECORDING,
        CANCEL_RECORDING,
        START_RECOGNIZING,
        STOP_RECORDING,
        SET_RECORDING_MODE_TO_EPD,
        TOGGLE_ASSIST_HOME_SHORT,
        TOGGLE_ASSIST_HOME_LONG,
        SINGLE_SHORT_PRESS,
        DOUBLE_SHORT_PRESS,
        CLOSE_UI
    }

    interface BixbyKeyEventListener {
        void onBixbyKeyEvent(BixbyKeyEvent st);
    }

    void setBixbyKeyEventListener(BixbyKeyEventListener listener);
    void onKeyEvent(KeyEvent keyEvent,
                    int keyStatus,
                    boolean isFullyInitializedForConfig,
                    boolean isProvisioningNeeded,
                    boolean isBlockedLaunchSarted,
                    boolean isPreIntentFromWakeup);
    /**
     * The default bodies are empty, so a handler overrides only the hooks it uses.
     */
    default void onFingerUnlock(){}
    default void cancelFwEventCheckTimer(){}
}
