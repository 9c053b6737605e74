/*
 * Contract between key sources and handlers: events enter through onKeyEvent and results leave as
 * KeyAction values to one KeyActionListener.
 */
package com.samsung.android.bixby.agent.wakeup.key;

import android.view.KeyEvent;

public interface KeyHandler {


    void setListener(KeyActionListener listener);

    /**
     * Implementations in this package read keyStatus 1 as a framework long press, 2 as a framework
     * double press and 0 as a key combination. Other values count as a plain key event.
     */
    void onKeyEvent(KeyEvent event, int keyStatus, boolean ignoreKeyUp, boolean useLongPress, boolean useDoublePress);

    boolean isConsumed();

    boolean isRecording();

    boolean isIgnoringKeyUp();

    default void onFingerUnlock() {
        // do nothing.
    }

    enum KeyAction {
        CREATE_UI,
        PREPARE_RECORDING,
        START_RECORDING,
        CANCEL_RECORDING,
        START_RECOGNIZING,
        STOP_RECORDING,
        SET_RECORDING_MODE_TO_EPD,
        TOGGLE_ASSIST_HOME_SHORT,
        TOGGLE_ASSIST_HOME_LONG,
        SINGLE_SHORT_PRESS,
        DOUBLE_SHORT_PRESS,
        CLOSE_UI,
        START_LISTENING,
        START_LISTENING_HEADLESS,
        KEY_COMBINATION
    }

    interface KeyActionListener {
        void onKeyAction(KeyAction action);
    }
}
