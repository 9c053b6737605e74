/*
 * Power-key variant for devices with a fingerprint side key. It keeps the power-key flow but picks
 * between two long-press timers. The usual 350 ms timer is used unless fingerprint lock is on
 * outside the bloom folded state, or onFingerUnlock ran in the last 500 ms; then a longer one is
 * used. It ignores framework double presses in the bloom folded state and may start lock-screen
 * fingerprint auth on a long press. After skipLongPressEvent runs, a later long press in the same
 * press does not arm the 500 ms close timer.
 */
package com.samsung.android.bixby.agent.wakeup.key;

import android.content.Context;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.config2.Booster;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class FpSideKeyHandler extends PowerKeyHandler {

    private static final int UNLOCK_TIME_OUT = 500;
    /**
     * Emits once after 500 ms and completes, and completion clears unlockPending; with no
     * observeOn, that runs on RxJava's timer scheduler rather than the main thread.
     */
    protected Observable<Long> unlockTimer = Observable.timer(UNLOCK_TIME_OUT, TimeUnit.MILLISECONDS)
            .doOnComplete(this::endUnlockTimer);

    /**
     * Assigned by initLongPressTimer while the PowerKeyHandler constructor runs, which is before
     * this class's field initializers; an initializer here would overwrite that timer.
     */
    protected Observable<Long> longPressTimer2;
    protected Disposable longPressCheckSubscription2;
    private Disposable fingerUnlockSubscription;
    private boolean unlockPending = false;

    /**
     * Set by a framework long press and cleared by reset; while set, a timer-driven long press
     * does not start the framework long-press timeout.
     */
    private boolean skipLongPress = false;

    public FpSideKeyHandler(Context context) {
        super(context);
    }

    private void onShortPressTimeout(Long ignored) {
        this.onLongPress(true);
    }

    private void onLongPressTimeout(Long ignored) {
        this.onLongPress(true);
    }

    private void endUnlockTimer() {
        LogModule.CoreSvc.info("FpSideKeyHandler", "end Unlock Timer");
        this.unlockPending = false;
    }

    @Override
    protected void onLongPress(boolean fwEvent) {
        if (currentDownEvent == null) {
            reset();
            return;
        }

        Booster.getInstance().boost(this.context);

        if (!this.waitingLongPress) {
            longPressed = true;
            LogModule.CoreSvc.info("FpSideKeyHandler", "performance onLongPress");
            // In the bloom folded state the result of starting lock-screen fingerprint auth is
            // only logged; recording starts either way.
            if (DeviceInfoUtils.isBloomFamilyFolded()) {
                LogModule.CoreSvc.info("FpSideKeyHandler", "Activate lockScreen fingerprint auth: "
                        + DeviceInfoUtils.startLockScreenFingerprintAuth(this.context));
            }
            startRecording();
            dispatchAction(KeyAction.START_RECOGNIZING);

            if (fwEvent && !this.skipLongPress) {
                this.fwEventSubscription = this.fwLongPressTimer.subscribe();
            }
        }
    }

    /**
     * Unlike the parent, this sets skipLongPress first. Only the 350 ms subscription is cut short
     * here, so a press running on longPressTimer2 keeps that timer. Its later onLongPress(true)
     * then will not arm the framework timeout.
     */
    @Override
    protected void skipLongPressEvent() {
        LogModule.CoreSvc.info("FpSideKeyHandler", "skip Long Press event");
        this.skipLongPress = true;
        cancelFwEventCheckTimer();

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

    @Override
    protected void initLongPressTimer() {
        LogModule.CoreSvc.info("FpSideKeyHandler", "initLongPressTimer");

        // Example: with Labs off the delay is 1200 ms. With Labs on, a flag of 200 gives the 350
        // ms floor and a flag of 900 gives 900 ms. Only longPressTimer2 uses this value;
        // longPressTimer stays at 350 ms.
        long longPressTime = 1200L;

        if (new BixbyConfigPreferences().isBixbyLabsEnabled()) {
            long longPressTimeConfig = FeatureFlags.getLongPressTime();
            if (longPressTimeConfig >= 350L) {
                longPressTime = longPressTimeConfig;
            } else {
                longPressTime = 350L;
            }
        }

        LogModule.CoreSvc.info("FpSideKeyHandler", "Long Press Delay : " + longPressTime);

        this.longPressTimer =
                Observable.timer(350L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(this::onShortPressTimeout);

        this.longPressTimer2 =
                Observable.timer(longPressTime, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(this::onLongPressTimeout);
    }

    @Override
    void onKeyUp() {

        if (doublePressReceived) {
            LogModule.CoreSvc.info("FpSideKeyHandler", "mIsDoublePressReceived ignore key up");
            return;
        }

        // With no down event held on a folded device, a key up without a long press also sends
        // CANCEL_RECORDING before the wake lock is released.
        if (this.currentDownEvent == null) {
            if (DeviceInfoUtils.isFolded()) {
                if (!longPressed) {
                    dispatchAction(KeyAction.CANCEL_RECORDING);
                }
            }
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

        this.reset();
    }

    @Override
    void startLongPressCheck() {
        // Fingerprint lock outside the bloom folded state, or a fingerprint unlock in the last 500
        // ms, selects the longer timer and fills subscription 2 instead of the inherited one.
        if ((DeviceInfoUtils.isFingerprintLockEnabled(this.context)
                && !DeviceInfoUtils.isBloomFamilyFolded()) || unlockPending) {
            LogModule.CoreSvc.info("FpSideKeyHandler", "fpLocklongPressCheckTimer");
            this.longPressCheckSubscription2 = this.longPressTimer2.subscribe();
        } else {
            LogModule.CoreSvc.info("FpSideKeyHandler", "longPressCheckTimer");
            this.longPressCheckSubscription = this.longPressTimer.subscribe();
        }
    }

    /**
     * Disposes only the longer timer; resetLongPress disposes the 350 ms one through super.reset.
     */
    void cancelLongPressCheck() {
        if (longPressCheckSubscription2 != null && !longPressCheckSubscription2.isDisposed()) {
            longPressCheckSubscription2.dispose();
        }
    }

    @Override
    public void onFingerUnlock() {
        LogModule.CoreSvc.info("FpSideKeyHandler", "onFingerUnlock");
        this.unlockPending = true;
        // A repeated unlock disposes the running timer and starts a new one, so the 500 ms window
        // restarts from the latest unlock.
        if (fingerUnlockSubscription != null && !fingerUnlockSubscription.isDisposed()) {
            fingerUnlockSubscription.dispose();
        }
        fingerUnlockSubscription = this.unlockTimer.subscribe();
    }

    @Override
    public void onKeyEvent(KeyEvent event, int keyStatus, boolean ignoreKeyUp, boolean isSingleEvent, boolean isDoubleEvent) {
        final int action = event.getAction();
        int keyCode = event.getKeyCode();
        int repeatCount = event.getRepeatCount();
        boolean isLongPress = event.isLongPress();
        int deviceId = event.getDeviceId();
        this.virtualDevice = deviceId == -1;

        LogModule.CoreSvc.info("FpSideKeyHandler", "performance KeyEvent, action = "
                + action
                + ", keyCode = " + keyCode
                + ", repeat = " + repeatCount
                + ", deviceId = " + deviceId
                + ", isLongPress = " + isLongPress
                + ", keyStatus = " + keyStatus);

        if (keyStatus == 1) { // framework long press
            LogModule.CoreSvc.info("FpSideKeyHandler", "FW Long Press");
            skipLongPressEvent();
        } else if (keyStatus == 2) { // framework double press
            Booster.getInstance().boost(this.context);
            this.reset();

            // In the bloom folded state a framework double press only resets; doublePressTimer is
            // not started, so later key events are not blocked.
            if (DeviceInfoUtils.isBloomFamilyFolded()) {
                LogModule.CoreSvc.info("FpSideKeyHandler", "ignore double press if it is bloom folded state");
            } else {

                // Subscribing sets doublePressReceived, so key downs and ups are ignored until the
                // 800 ms timer fires; the disposable is not kept.
                this.doublePressTimer.subscribe();
                if (ProvisionDataManager.isDiscoverDialogNeeded()) {
                    dispatchAction(KeyAction.CANCEL_RECORDING);
                    dispatchAction(KeyAction.TOGGLE_ASSIST_HOME_SHORT);
                } else {
                    cancelDoubleCheck();
                    dispatchAction(KeyAction.START_LISTENING);
                }
            }
        } else if (keyStatus == 0) { // key combination
            LogModule.CoreSvc.info("FpSideKeyHandler", "ignore CombinationCase");
            dispatchAction(KeyAction.KEY_COMBINATION);
            reset();
        } else {
            switch (action) {
                case KeyEvent.ACTION_DOWN:
                    if (repeatCount > 0) {
                        cancelDoubleCheck();
                    } else {
                        if (this.doublePressReceived) {
                            LogModule.CoreSvc.info("FpSideKeyHandler", "mIsDoublePressReceived ignore key down");
                            return;
                        }

                        consumed = true;

                        acquireWakeLock();

                        this.waitingLongPress = false;
                        doublePress = doublePressPending;
                        cancelDoubleCheck();

                        currentDownEvent = new KeyEvent(event);
                        // Unlike the parent, ignoreKeyUp is stored on every first key down,
                        // including presses that wait for a framework long press or complete a
                        // double press.
                        this.ignoreKeyUp = ignoreKeyUp;

                        if (isSingleEvent && !isDoubleEvent) {
                            this.waitingLongPress = true;
                        } else if (!doublePress) {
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
        super.reset();
        // Also drops the longer timer and clears skipLongPress so the next press starts fresh.
        this.cancelLongPressCheck();
        this.skipLongPress = false;
    }

    @Override
    protected void onDoubleCheckExpired() {
        this.dispatchAction(KeyAction.CANCEL_RECORDING);
        this.releaseWakeLock();
    }
}
