/*
 * Maps a power-key press and its keyStatus to voice-session events. keyStatus 2 cleans up and
 * sends TOGGLE_ASSIST_HOME_SHORT, and any value other than -1 or 1 only cleans up. For -1 and 1
 * the down and up actions are handled. A first down with status -1 stores a copy of the event,
 * then either marks provisioning or starts the 100 ms prepare timer and requests the UI. A later
 * down with status 1 turns that stored press into a long press with START_RECOGNIZING, and key up
 * goes to onKeyUp, which picks stop, end-point or cancel and cleans up.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler;

import android.content.Context;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.util.Booster;

public class PowerKeyHandler extends AbstractBixbyKeyHandler {
    public static String TAG = "PowerKeyHandler";

    public boolean isLongKeyPressed;

    public PowerKeyHandler(Context context) {
        this(context, true);
    }

    public PowerKeyHandler(Context context, boolean shouldCreateWakeLock) {
        super(context, shouldCreateWakeLock);
    }

    @Override
    public void onKeyEvent(KeyEvent event, int keyStatus, boolean isFullyInitializedForConfig, boolean isProvisioningNeeded,
                           boolean isBlockedLaunchStarted, boolean isPreIntentFromWakeup) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        int repeat = event.getRepeatCount();
        boolean isLongPress = event.isLongPress();
        int deviceId = event.getDeviceId();
        // Device id -1 counts as a virtual device, whose long press ends with
        // SET_RECORDING_MODE_TO_EPD instead of STOP_RECORDING.
        boolean isVirtualDevice = (deviceId == -1) ? true : false;
        Log.CoreSvc.i(TAG, "performance KeyEvent, action = " + action
                + ", keyCode = " + keyCode + ", repeat = " + repeat + ", deviceId = " + deviceId
                + ", isLongPress = " + isLongPress + ", keyStatus = " + keyStatus);

        if (keyStatus == 2) {
            Booster.getInstance().request(mAppContext);
            cleanUpKeyProcess();
            onBixbyKeyEvent(BixbyKeyEvent.TOGGLE_ASSIST_HOME_SHORT);
            return;
        } else if (!(keyStatus == -1 || keyStatus == 1)) {
            cleanUpKeyProcess();
            return;
        }

        switch (action) {
            case KeyEvent.ACTION_DOWN:
                if (keyStatus == 1) {
                    // A status-1 down with no stored first down is not treated as a long press and
                    // only resets state.
                    if (mCurrentDownEvent != null) {
                        Booster.getInstance().request(mAppContext);
                        // This reads the field set at the first down, not the parameter, so the
                        // provisioning state seen at the start of the press decides.
                        if (this.isProvisioningNeeded || isBlockedLaunchStarted) {
                            onBixbyKeyEvent(BixbyKeyEvent.TOGGLE_ASSIST_HOME_LONG);
                            this.isProvisioningNeeded = false;
                        } else {
                            // If the 100 ms timer has not fired yet, it is cancelled and prepare
                            // runs at once, so START_RECORDING is sent before START_RECOGNIZING on
                            // this path.
                            if (!isRecordingTimerStarted) {
                                cancelPrepareTimer();
                                prepare();
                            }
                            isLongKeyPressed = true;
                            Log.CoreSvc.i(TAG, "performance onLongPress");
                            onBixbyKeyEvent(BixbyKeyEvent.START_RECOGNIZING);
                        }
                    } else {
                        cleanUpKeyProcess();
                    }
                    return;
                }
                // Only the first down event starts a new key process
                if (repeat > 0) return;

                acquireBixbyKeyWakeLock();
                // The flag is reset first so a stale value from an earlier press never carries
                // over; the parameter then decides.
                this.isProvisioningNeeded = false;
                // A non-null copy marks the press as active, and both the status-1 branch and
                // onKeyUp depend on it.
                mCurrentDownEvent = new KeyEvent(event);
                if (isProvisioningNeeded) {
                    // For Long press with Provisioning needed case
                    this.isProvisioningNeeded = true;
                } else {
                    startPrepareTimer();
                    createUi();
                }
                break;
            case KeyEvent.ACTION_UP :
                onKeyUp(isVirtualDevice, false);
                break;
            default:
                break;
        }
    }

    /**
     * A long press ends with STOP_RECORDING, or SET_RECORDING_MODE_TO_EPD for a virtual device,
     * unless provisioning is pending. A short press sends CANCEL_RECORDING and releases the wake
     * lock. After a long press the lock stays held until its 5 s timeout or a release elsewhere.
     */
    public void onKeyUp(boolean isVirtualDevice, boolean isLongPress){
        if (mCurrentDownEvent == null) {
            releaseWakeLock();
            cleanUpKeyProcess();
            return;
        }

        if (isLongKeyPressed) {
            isLongKeyPressed = false;
            if (!isProvisioningNeeded) {
                if (isVirtualDevice) {
                    onBixbyKeyEvent(BixbyKeyEvent.SET_RECORDING_MODE_TO_EPD);
                } else {
                    onBixbyKeyEvent(BixbyKeyEvent.STOP_RECORDING);
                }
            }
        } else {
            onBixbyKeyEvent(BixbyKeyEvent.CANCEL_RECORDING);
            releaseWakeLock();
        }
        cleanUpKeyProcess();
    }
}
