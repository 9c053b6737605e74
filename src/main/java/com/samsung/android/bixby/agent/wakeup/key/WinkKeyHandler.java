/*
 * Turns key events into key actions. A first down event starts a 380 ms timer, prepares recording
 * and requests the UI. If the timer fires before key up, onDoubleCheckTimeout marks a long press
 * and either starts recognition or toggles assist home. Otherwise key up dispatches a short-press
 * toggle for a virtual device, a double short press when doublePressPending was set at key down,
 * or otherwise starts the double check, whose expiry dispatches a single short press. Each
 * short-press path also dispatches CANCEL_RECORDING, and every handled key up ends with reset,
 * which also cancels the timer.
 */
package com.samsung.android.bixby.agent.wakeup.key;

import android.content.Context;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.session.EmptyVoiceEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class WinkKeyHandler extends AbstractBixbyKeyHandler {

    /**
     * Each subscribe starts a fresh 380 ms countdown. The tick is delivered on the computation
     * scheduler, so onDoubleCheckTimeout runs off the thread that handled the key event.
     */
    private final Observable<Long> longPressObservable =
            Observable.timer(380L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .doOnNext(l -> onDoubleCheckTimeout(l));

    private Disposable longPressTimer;

    private boolean longPressDetected;

    public WinkKeyHandler(Context context) {
        super(context, true);
    }

    private void onDoubleCheckTimeout(Long l) {
        longPressDetected = true;

        LogModule.CoreSvc.info("WinkKeyHandler", "/WINK/performance onLongPress");

        // Recognition starts unless waitingLongPress is true while keyHeld is false. For example,
        // waitingLongPress false or keyHeld true records. Only waitingLongPress true with keyHeld
        // false toggles assist home long and resets.
        if (!waitingLongPress || keyHeld) {
            LogModule.CoreSvc.info("WinkKeyHandler", "/WINK/publish onLongPress");
            DefaultEventBus.getInstance().postEvent("TYPE_ON_WINK_KEY_LONG_PRESS", new EmptyVoiceEvent());
            startRecording();
            dispatchAction(KeyAction.START_RECOGNIZING);
        } else {
            dispatchAction(KeyAction.TOGGLE_ASSIST_HOME_LONG);
            reset();
        }
    }

    void cancelLongPressCheck() {
        // Clearing the flag means a key up after cancellation is treated as a short press.
        longPressDetected = false;
        if (longPressTimer != null && !longPressTimer.isDisposed()) {
            longPressTimer.dispose();
        }
    }

    void startLongPressCheckTimer() {
        longPressTimer = longPressObservable.subscribe();

        LogModule.CoreSvc.info("WinkKeyHandler", "/WINK/startLongPressCheckTimer");
    }

    @Override
    public void onKeyEvent(KeyEvent event, int displayId, boolean ignoreKeyUp, boolean waitingLongPress, boolean keyHeld) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        int repeatCount = event.getRepeatCount();
        int deviceId = event.getDeviceId();

        virtualDevice = deviceId == -1;

        LogModule.CoreSvc.info("WinkKeyHandler", "performance KeyEvent, action = " +
                action + ", keyCode = " +
                keyCode + ", repeat = " +
                repeatCount + ", deviceId = " + deviceId);

        switch (action) {
            case KeyEvent.ACTION_DOWN:
                // Auto-repeat events of a held key are consumed here. They only cancel the double
                // check and never restart the timer.
                if (repeatCount > 0) {
                    cancelDoubleCheck();
                    return; // consume all repeated event
                }

                consumed = true;
                acquireWakeLock();

                this.waitingLongPress = waitingLongPress;
                this.keyHeld = keyHeld;

                // Whether this is a double press is fixed at key down from the pending flag.
                // ignoreKeyUp is taken from the caller only on a first press.
                doublePress = doublePressPending;
                if (!doublePress) {
                    this.ignoreKeyUp = ignoreKeyUp;
                }

                startLongPressCheckTimer();
                prepareRecording();
                requestCreateUi();

                // The stored copy marks a down event as seen. A key up that arrives without one
                // only resets.
                this.currentDownEvent = new KeyEvent(event);

                cancelDoubleCheck();
                break;
            case KeyEvent.ACTION_UP:
                if (currentDownEvent == null) {
                    reset();
                    break;
                }
                // The timer has already fired, so this key up completes the long press instead of
                // counting as a tap.
                if (longPressDetected) {
                    longPressDetected = false;

                    handleKeyUpAfterLongPress();

                } else {

                    // Virtual devices (device id -1) skip double-press detection and toggle assist
                    // home at once.
                    if (virtualDevice) {
                        dispatchAction(KeyAction.TOGGLE_ASSIST_HOME_SHORT);
                    } else {
                        if (doublePress) {
                            doublePress = false;
                            dispatchAction(KeyAction.DOUBLE_SHORT_PRESS);
                        } else {
                            startDoubleCheck();
                        }
                    }

                    dispatchAction(KeyAction.CANCEL_RECORDING);
                }

                // Runs after every handled key up, cancelling a timer that may still be running.
                reset();

                break;
        }

    }

    @Override
    public void reset() {
        super.reset();
        cancelLongPressCheck();
    }

    @Override
    protected void onDoubleCheckExpired() {
        // Called when the double-check window ends without a second press.
        dispatchAction(KeyAction.SINGLE_SHORT_PRESS);
    }
}
