/*
 * Power-key variant without a wake lock that handles only plain events (keyStatus -1) and
 * framework long presses (1); anything else resets. It never arms its own long-press timer, so a
 * long press exists only when the framework reports one. Key ups go through the inherited onKeyUp.
 */
package com.samsung.android.bixby.agent.wakeup.key;

import android.content.Context;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

public class QmsKeyHandler extends PowerKeyHandler {

    public QmsKeyHandler(Context context) {
        super(context, false);
    }

    @Override
    public void onKeyEvent(KeyEvent event, int keyStatus, boolean ignoreKeyUp, boolean isSingleEvent, boolean isDoubleEvent) {
        final int action = event.getAction();
        int keyCode = event.getKeyCode();
        int repeatCount = event.getRepeatCount();
        boolean isLongPress = event.isLongPress();
        int deviceId = event.getDeviceId();
        this.virtualDevice = deviceId == -1;

        LogModule.CoreSvc.info("QmsKeyHandler", "performance KeyEvent, action = "
                + action
                + ", keyCode = " + keyCode
                + ", repeat = " + repeatCount
                + ", deviceId = " + deviceId
                + ", isLongPress = " + isLongPress
                + ", keyStatus = " + keyStatus);

        // only plain key events and framework long presses are handled
        if (keyStatus != -1 &&
                keyStatus != 1) {
            this.reset();
            return;
        }

        switch (action) {
            case KeyEvent.ACTION_DOWN:
                // A framework long press is handled only on ACTION_DOWN. For a waiting press it
                // toggles assistant home; otherwise it marks the press long-pressed and sends
                // START_RECOGNIZING without starting recording or any timeout.
                if (keyStatus == 1) {
                    if (currentDownEvent == null) {
                        reset();
                        return;
                    }

                    if (waitingLongPress) {
                        dispatchAction(KeyAction.TOGGLE_ASSIST_HOME_LONG);
                        this.waitingLongPress = false;
                    } else {
                        this.longPressed = true;
                        LogModule.CoreSvc.info("QmsKeyHandler", "performance onLongPress");

                        dispatchAction(KeyAction.START_RECOGNIZING);
                    }
                    return;
                }

                // Repeat downs are ignored; unlike the parent, they do not touch the double-check
                // window.
                if (repeatCount <= 0) {
                    this.waitingLongPress = false;

                    this.currentDownEvent = new KeyEvent(event);
                    this.ignoreKeyUp = ignoreKeyUp;

                    // Reads as (single event and not double event) or provisioning not done, so
                    // before provisioning every press waits for the framework long press.
                    if (isSingleEvent && !isDoubleEvent
                            || !ProvisionDataManager.isProvisionDone()) {
                        this.waitingLongPress = true;
                    } else {
                        // No long-press check follows, unlike the parent.
                        prepareRecording();
                        requestCreateUi();
                    }
                }
                break;
            case KeyEvent.ACTION_UP:
                onKeyUp();
                break;
        }
    }
}
