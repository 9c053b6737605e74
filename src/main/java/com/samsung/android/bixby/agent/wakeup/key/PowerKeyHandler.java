/*
 * Assistant handling for the power key. A first key down prepares recording, requests UI and
 * starts a 350 ms long-press check; if that fires, recording and recognition start and the key up
 * later stops recording. A short press instead opens the 200 ms double-check window, and its
 * expiry cancels recording. Through keyStatus, a framework long press shortens the check, a double
 * press starts listening and blocks plain events for 800 ms, and a combination resets.
 */
package com.samsung.android.bixby.agent.wakeup.key;

import android.content.Context;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.config2.Booster;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class PowerKeyHandler extends AbstractBixbyKeyHandler {
    /**
     * Armed only by a timer-driven long press; 500 ms later it sends CLOSE_UI if the press is
     * still long-pressed.
     */
    protected Observable<Long> fwLongPressTimer;
    /**
     * doOnSubscribe sets doublePressReceived at subscribe time on the calling thread; 800 ms later
     * it is cleared on the main thread.
     */
    protected Observable<Long> doublePressTimer;
    protected Disposable longPressCheckSubscription;
    protected Disposable fwEventSubscription;
    protected Observable<Long> longPressTimer;
    /**
     * While true, first key downs and all key ups are ignored.
     */
    protected boolean doublePressReceived;
    /**
     * Set when a long press starts and cleared by the next key up or reset; onKeyUp uses it to
     * tell a long press from a short one.
     */
    boolean longPressed;

    public PowerKeyHandler(Context context) {
        this(context, true);
    }

    private void onLongPressTimer(Long ignored) {
        this.onLongPress(true);
    }

    private void onDoublePressSubscribed(Disposable ignored) {
        this.doublePressReceived = true;
    }

    private void onFwLongPressTimeout(Long ignored) {
        if (this.longPressed) {
            LogModule.CoreSvc.info("PowerKeyHandler", "FW LongPress event Timeout");
            dispatchAction(KeyAction.CLOSE_UI);
        }
    }

    private void onDoublePressTimeout(Long ignored) {
        if (doublePressReceived) {
            doublePressReceived = false;
            LogModule.CoreSvc.info("PowerKeyHandler", "FW double press event Timeout");
        }
    }

    void cancelFwEventCheckTimer() {
        LogModule.CoreSvc.info("PowerKeyHandler", "cancelFwEventCheckTimer");
        if (this.fwEventSubscription != null && !this.fwEventSubscription.isDisposed()) {
            LogModule.CoreSvc.info("PowerKeyHandler", "cancelFwEventCheckTimer : " + fwEventSubscription.isDisposed());
            this.fwEventSubscription.dispose();
        }
    }

    void resetLongPress() {
        this.longPressed = false;
        if (longPressCheckSubscription != null && !longPressCheckSubscription.isDisposed()) {
            longPressCheckSubscription.dispose();
        }
    }

    protected void onLongPress(boolean fwEvent) {
        // No down event means the press already ended or was reset, so a late long press is
        // dropped.
        if (currentDownEvent == null) {
            reset();
            return;
        }

        Booster.getInstance().boost(this.context);

        if (!this.waitingLongPress) {
            longPressed = true;
            LogModule.CoreSvc.info("PowerKeyHandler", "performance onLongPress");
            startRecording();
            dispatchAction(KeyAction.START_RECOGNIZING);

            // Only a timer-driven long press arms the 500 ms framework timeout; a framework long
            // press arrives here with false.
            if (fwEvent) {
                this.fwEventSubscription = this.fwLongPressTimer.subscribe();
            }
        }
    }

    protected void skipLongPressEvent() {
        LogModule.CoreSvc.info("PowerKeyHandler", "skip Long Press event");

        cancelFwEventCheckTimer();

        // A press waiting for the framework long press toggles assistant home instead of
        // recording. Otherwise, a still-running 350 ms check is disposed and the long press starts
        // now. If the check already fired, only the framework timeout is cancelled.
        if (waitingLongPress) {
            dispatchAction(KeyAction.TOGGLE_ASSIST_HOME_LONG);
            reset();
            waitingLongPress = false;
        } else {
            if (this.longPressCheckSubscription != null && !this.longPressCheckSubscription.isDisposed()) {
                this.longPressCheckSubscription.dispose();
                onLongPress(false);
            }
        }
    }

    protected void initLongPressTimer() {
        LogModule.CoreSvc.info("PowerKeyHandler", "initLongPressTimer");
        this.longPressTimer =
                Observable.timer(350L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(this::onLongPressTimer);
    }

    /**
     * Example: on a down then up after 120 ms, the 200 ms window opens. A second down inside it
     * sets doublePress and skips recording preparation, and its up sends CANCEL_RECORDING. A down
     * held past 350 ms instead ends with STOP_RECORDING, or the EPD mode on a virtual device.
     */
    void onKeyUp() {

        if (this.doublePressReceived) {
            LogModule.CoreSvc.info("PowerKeyHandler", "mIsDoublePressReceived ignore key up");
            return;
        }

        // A key up with no held down event only releases the wake lock and resets.
        if (this.currentDownEvent == null) {
            releaseWakeLock();
            reset();
            return;
        }

        if (this.longPressed) {
            this.longPressed = false;
            if (!this.waitingLongPress) {
                handleKeyUpAfterLongPress();
            }
        } else {
            if (!this.doublePress) {
                startDoubleCheck();
            } else {
                dispatchAction(KeyAction.CANCEL_RECORDING);
            }
        }

        // reset also disposes a pending 350 ms check, so a short press never becomes a long press
        // after its key up.
        this.reset();
    }

    void startLongPressCheck() {
        this.longPressCheckSubscription = this.longPressTimer.subscribe();
    }

    @Override
    public void onKeyEvent(KeyEvent event, int keyStatus, boolean ignoreKeyUp, boolean isSingleEvent, boolean isDoubleEvent) {
        final int action = event.getAction();
        int keyCode = event.getKeyCode();
        int repeatCount = event.getRepeatCount();
        boolean isLongPress = event.isLongPress();
        int deviceId = event.getDeviceId();
        this.virtualDevice = deviceId == -1;

        LogModule.CoreSvc.info("PowerKeyHandler", "performance KeyEvent, action = "
                + action
                + ", keyCode = " + keyCode
                + ", repeat = " + repeatCount
                + ", deviceId = " + deviceId
                + ", isLongPress = " + isLongPress
                + ", keyStatus = " + keyStatus);

        if (keyStatus == 1) { // framework long press
            skipLongPressEvent();
        } else if (keyStatus == 2) { // framework double press
            Booster.getInstance().boost(this.context);
            this.reset();

            // The disposable is not kept, so nothing cancels this 800 ms block once started.
            this.doublePressTimer.subscribe();
            // While the discover dialog is needed, a double press cancels recording and toggles
            // assistant home instead of starting to listen.
            if (ProvisionDataManager.isDiscoverDialogNeeded()) {
                dispatchAction(KeyAction.CANCEL_RECORDING);
                dispatchAction(KeyAction.TOGGLE_ASSIST_HOME_SHORT);
            } else {
                cancelDoubleCheck();
                dispatchAction(KeyAction.START_LISTENING);
            }
        } else if (keyStatus == 0) { // key combination
            LogModule.CoreSvc.info("PowerKeyHandler", "ignore CombinationCase");
            dispatchAction(KeyAction.KEY_COMBINATION);
            reset();
        } else {
            switch (action) {
                case KeyEvent.ACTION_DOWN:
                    // Auto-repeat downs from a held key only close any double-check window; they
                    // do not start a new press.
                    if (repeatCount > 0) {
                        cancelDoubleCheck();
                    } else {
                        if (this.doublePressReceived) {
                            LogModule.CoreSvc.info("PowerKeyHandler", "mIsDoublePressReceived ignore key down");
                            return;
                        }

                        consumed = true;

                        acquireWakeLock();

                        this.waitingLongPress = false;
                        // A down inside the 200 ms window becomes the second half of a double
                        // press and neither prepares recording nor starts a long-press check.
                        doublePress = doublePressPending;
                        cancelDoubleCheck();

                        currentDownEvent = new KeyEvent(event);

                        // When the caller asks for single events but not double events, the press
                        // waits for the framework long press instead of the 350 ms timer.
                        if (isSingleEvent && !isDoubleEvent) {
                            this.waitingLongPress = true;
                        } else if (!doublePress) {
                            this.ignoreKeyUp = ignoreKeyUp;
                            prepareRecording();
                            requestCreateUi();
                            startLongPressCheck();
                        }
                    }
                    break;
                case KeyEvent.ACTION_UP:
                    onKeyUp();
                    break;
            }
        }
    }

    @Override
    public void reset() {
        // Ends a press: also clears longPressed, disposes the 350 ms check and cancels the
        // framework timeout.
        super.reset();
        this.resetLongPress();
        this.cancelFwEventCheckTimer();
    }

    @Override
    protected void onDoubleCheckExpired() {
        this.dispatchAction(KeyAction.CANCEL_RECORDING);
        this.releaseWakeLock();
    }

    PowerKeyHandler(Context context, boolean createWakeLock) {
        super(context, createWakeLock);
        this.fwLongPressTimer =
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(this::onFwLongPressTimeout);
        this.doublePressTimer =
                Observable.timer(800L, TimeUnit.MILLISECONDS)
                        .doOnSubscribe(this::onDoublePressSubscribed)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(this::onDoublePressTimeout);
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers.
        initLongPressTimer();
    }
}
