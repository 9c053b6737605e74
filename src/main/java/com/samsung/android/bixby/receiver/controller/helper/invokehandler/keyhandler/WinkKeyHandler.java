/*
 * Drives a voice session from a key press timed by two timers started on the first down. After 100
 * ms, prepare sends START_RECORDING. After 380 ms the press counts as long and sends
 * START_RECOGNIZING, or TOGGLE_ASSIST_HOME_LONG plus cleanup when provisioning is needed. Key up
 * before 380 ms sends CANCEL_RECORDING; after that it sends STOP_RECORDING, or
 * SET_RECORDING_MODE_TO_EPD for a virtual device (id -1). Each key up ends in cleanUpKeyProcess,
 * which disposes both timers and clears the press state.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler;

import android.content.Context;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.util.Booster;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WinkKeyHandler extends AbstractBixbyKeyHandler {
    public static String TAG = "WinkKeyHandler";

    public boolean isLongKeyPressed;
    public Disposable disposableLongPressCheck;
    /**
     * Fires once per subscription, 380 ms after key down, on the main thread; cleanup disposes it,
     * so a short press never reaches it.
     */
    public final Observable<Long> longPressCheckTimer = Observable
            .timer(380L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(tick -> {
                isLongKeyPressed = true;
                Log.CoreSvc.i(TAG, "performance onLongPress");

                // Cleaning up clears the stored down event, so the later key up finds no active
                // press and sends nothing more.
                if (isProvisioningNeeded) {
                    onBixbyKeyEvent(BixbyKeyEvent.TOGGLE_ASSIST_HOME_LONG);
                    cleanUpKeyProcess();
                } else {
                    onBixbyKeyEvent(BixbyKeyEvent.START_RECOGNIZING);
                }
            });

    public WinkKeyHandler(Context context) {
        super(context, true);
    }

    @Override
    public void onKeyEvent(KeyEvent event, int keyStatus, boolean isFullyInitializedForConfig, boolean isProvisioningNeeded,
                           boolean isBlockedLaunchSarted, boolean isPreIntentFromWakeup) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        int repeat = event.getRepeatCount();
        int deviceId = event.getDeviceId();
        boolean isVirtualDevice = (deviceId == -1) ? true : false;
        Log.CoreSvc.i(TAG, "performance KeyEvent, action = " + action
                + ", keyCode = " + keyCode + ", repeat = " + repeat + ", deviceId = " + deviceId);

        switch (action) {
            case KeyEvent.ACTION_DOWN:
                // Auto-repeat downs are ignored so the timers start only once per press.
                if (repeat > 0) {
                    break;
                }
                Booster.getInstance().request(mAppContext);
                acquireBixbyKeyWakeLock();
                // Copied into the field because the timer callback reads it 380 ms later.
                this.isProvisioningNeeded = isProvisioningNeeded;
                startLongPressCheckTimer();
                startPrepareTimer();
                createUi();
                // A non-null copy tells prepare and key up that a press is active.
                mCurrentDownEvent = new KeyEvent(event);
                break;
            case KeyEvent.ACTION_UP:
                // A key up with no active press, as after the provisioning hand-off, only resets
                // state.
                if (mCurrentDownEvent == null) {
                    cleanUpKeyProcess();
                    break;
                }

                // Example: released at 200 ms, the 380 ms timer has not fired, so the flag is
                // false and CANCEL_RECORDING follows the START_RECORDING sent at 100 ms; released
                // at 500 ms, STOP_RECORDING is sent.
                if (isLongKeyPressed) {
                    isLongKeyPressed = false;
                    if (isVirtualDevice) {
                        onBixbyKeyEvent(BixbyKeyEvent.SET_RECORDING_MODE_TO_EPD);
                    } else {
                        onBixbyKeyEvent(BixbyKeyEvent.STOP_RECORDING);
                    }
                } else {
                    onBixbyKeyEvent(BixbyKeyEvent.CANCEL_RECORDING);
                }
                cleanUpKeyProcess();
                break;
            default:
                break;
        }
    }

    @Override
    public void cleanUpKeyProcess() {
        super.cleanUpKeyProcess();
        cancelLongPressCheckTimer();
    }

    public final void startLongPressCheckTimer() {
        disposableLongPressCheck = longPressCheckTimer.subscribe();
    }

    public final void cancelLongPressCheckTimer() {
        // Because the flag is cleared here, cleanup also forgets a long press that has already
        // fired.
        isLongKeyPressed = false;
        if (disposableLongPressCheck != null && !disposableLongPressCheck.isDisposed()) {
            disposableLongPressCheck.dispose();
        }
    }
}
