/*
 * Key handler for a headless controller that reacts only to the framework long-press signal. It
 * sends TOGGLE_ASSIST_HOME_LONG when the press was marked to wait for a long press, and
 * START_LISTENING_HEADLESS otherwise. A key up without such a long press cancels recording and
 * releases the wake lock. It never starts its own long-press or double-press timers.
 */
package com.samsung.android.bixby.agent.wakeup.key;

import android.content.Context;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class HeadlessControllerKeyHandler extends AbstractBixbyKeyHandler {

    /**
     * Own flag, set by handleLongPress and consumed by the next key up.
     */
    private boolean longPressed = false;

    public HeadlessControllerKeyHandler(Context context) {
        super(context, true);
    }

    private void handleLongPress() {
        LogModule.CoreSvc.info("HeadlessControllerKeyHandler", "handle Long Press event");
        this.longPressed = true;
        dispatchAction(KeyAction.START_LISTENING_HEADLESS);
    }

    private void toggleAssistantHome() {
        LogModule.CoreSvc.info("HeadlessControllerKeyHandler", "toggleAssistantHome");
        dispatchAction(KeyAction.TOGGLE_ASSIST_HOME_LONG);
    }

    void onKeyUp() {

        if (longPressed) {
            LogModule.CoreSvc.info("HeadlessControllerKeyHandler", "key up then Long pressed");
            longPressed = false;
        } else {
            // A key up with no headless long press behind it, including one after the toggle-home
            // case, cancels recording and frees the wake lock taken on key down.
            this.dispatchAction(KeyAction.CANCEL_RECORDING);
            this.releaseWakeLock();
        }

        this.reset();
    }

    @Override
    public void onKeyEvent(KeyEvent event, int keyStatus, boolean ignoreKeyUp, boolean isSingleEvent, boolean isDoubleEvent) {
        final int action = event.getAction();
        int keyCode = event.getKeyCode();
        int repeatCount = event.getRepeatCount();
        boolean isLongPress = event.isLongPress();
        int deviceId = event.getDeviceId();

        LogModule.CoreSvc.info("HeadlessControllerKeyHandler", "performance KeyEvent, action = "
                + action
                + ", keyCode = " + keyCode
                + ", repeat = " + repeatCount
                + ", deviceId = " + deviceId
                + ", isLongPress = " + isLongPress
                + ", keyStatus = " + keyStatus);

        // Any other keyStatus, such as 0 or 2, falls through to the plain action switch.
        if (keyStatus == 1) { // framework long press
            if (this.waitingLongPress) {
                toggleAssistantHome();
            } else {
                handleLongPress();
            }
        } else {
            switch (action) {
                case KeyEvent.ACTION_DOWN:
                    // Repeated key downs are ignored, so the wake lock is taken once per press.
                    if (repeatCount <= 0) {
                        acquireWakeLock();
                        this.waitingLongPress = false;

                        if (isSingleEvent && !isDoubleEvent) {
                            this.waitingLongPress = true;
                        }
                    }
                    break;
                case KeyEvent.ACTION_UP:
                    onKeyUp();
                    break;
            }
        }
    }
}
