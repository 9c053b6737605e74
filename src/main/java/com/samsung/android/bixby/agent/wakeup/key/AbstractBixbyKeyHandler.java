/*
 * Shared state machine for hardware assistant keys. Subclasses feed key events in, and results
 * leave only as KeyAction values through dispatchAction to the one registered listener. It owns an
 * optional partial wake lock, a 200 ms double-press window and a 100 ms delayed key-up timer, each
 * a cold RxJava timer whose callback runs on the Android main thread. Subclasses set
 * currentDownEvent, waitingLongPress, doublePress and consumed during a press and call reset when
 * it ends.
 */
package com.samsung.android.bixby.agent.wakeup.key;

import android.content.Context;
import android.os.PowerManager;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

public abstract class AbstractBixbyKeyHandler implements KeyHandler {

    /**
     * Observable.timer is cold, so each subscribe starts a fresh 200 ms countdown; the callback
     * clears doublePressPending and then calls onDoubleCheckExpired.
     */
    protected final Observable<Long> doubleCheckTimer =
            Observable.timer(200L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(this::onDoubleCheckTimeout);

    private final Observable<Long> recordingTimer =
            Observable.timer(100L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(this::onRecordingTimeout);

    private final Observable<Long> delayedKeyUpTimer =
            Observable.timer(100L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(this::onDelayedKeyUpTimeout);

    protected final Context context;
    /**
     * Subclasses copy this from onKeyEvent's argument, and isIgnoringKeyUp reports it; reset
     * leaves it unchanged.
     */
    boolean ignoreKeyUp = false;
    protected boolean doublePress;
    KeyEvent currentDownEvent;
    /**
     * Subclasses set this when the event's device id is -1; it picks SET_RECORDING_MODE_TO_EPD
     * over STOP_RECORDING on key up after a long press.
     */
    boolean virtualDevice = false;
    boolean keyHeld;
    boolean waitingLongPress;
    protected boolean consumed;
    protected Disposable doubleCheckSubscription;
    protected boolean doublePressPending;
    private Disposable checkTimer;
    private KeyActionListener listener;
    private Disposable recordingSubscription;
    private PowerManager.WakeLock wakeLock;

    AbstractBixbyKeyHandler(Context context, boolean createWakeLock) {
        this.context = context;
        if (createWakeLock) {
            createWakeLock();
        }
    }

    private void onDoubleCheckTimeout(Long ignored) {
        LogModule.CoreSvc.info("AbstractBixbyKeyHandler", "double check timer expired");
        doublePressPending = false;

        this.onDoubleCheckExpired();
    }

    /**
     * Hook run after the 200 ms window closes with no second press; empty here.
     */
    protected void onDoubleCheckExpired() {
    }

    private void onRecordingTimeout(Long ignored) {
        LogModule.CoreSvc.info("AbstractBixbyKeyHandler", "recording timer expired after 100(ms)");
        this.startRecording();
    }

    private void onDelayedKeyUpTimeout(Long ignored) {
        LogModule.CoreSvc.info("AbstractBixbyKeyHandler", "delayedKeyUp timer expired after 100 (ms)");
        this.onKeyUpAfterLongPress();
    }

    void prepareRecording() {
        this.dispatchAction(KeyAction.PREPARE_RECORDING);
    }

    void startRecording() {
        LogModule.CoreSvc.info("AbstractBixbyKeyHandler", "performance onStartRecording");
        // START_RECORDING is sent only while a key-down event is held; after reset the call is
        // just logged.
        if (this.currentDownEvent != null) {
            this.dispatchAction(KeyAction.START_RECORDING);
        } else {
            LogModule.CoreSvc.error("AbstractBixbyKeyHandler", "mCurrentDownEvent is null");
        }
    }

    void releaseWakeLock() {
        LogModule.CoreSvc.info("AbstractBixbyKeyHandler", "releaseWakeLock");
        Optional.ofNullable(this.wakeLock).ifPresent(PowerManager.WakeLock::release);
    }

    void scheduleDelayedKeyUp() {
        // The subscription is kept in recordingSubscription, so isRecording reports true until the
        // 100 ms timer completes or is disposed.
        this.recordingSubscription = this.delayedKeyUpTimer.subscribe();
    }

    /**
     * Opens the double-press window: a key down within 200 ms sees doublePressPending true and
     * becomes a double press. doublePress is cleared so the current press counts as the first.
     */
    void startDoubleCheck() {
        this.doublePressPending = true;
        this.doublePress = false;
        this.doubleCheckSubscription = this.doubleCheckTimer.subscribe();
    }

    @Override
    public boolean isConsumed() {
        return this.consumed;
    }

    @Override
    public void setListener(final KeyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isRecording() {
        return this.recordingSubscription != null && !this.recordingSubscription.isDisposed();
    }

    @Override
    public boolean isIgnoringKeyUp() {
        return ignoreKeyUp;
    }

    void acquireWakeLock() {
        // The lock is taken with a 5000 ms timeout; createWakeLock makes it non-reference-counted,
        // so one release frees it however often it was acquired.
        Optional.ofNullable(wakeLock).ifPresent(l -> l.acquire(5000L));
    }

    void cancelDoubleCheck() {
        this.doublePressPending = false;
        if (doubleCheckSubscription != null && !doubleCheckSubscription.isDisposed()) {
            doubleCheckSubscription.dispose();
        }
    }

    void cancelCheckTimer() {
        if (this.checkTimer != null && !this.checkTimer.isDisposed()) {
            this.checkTimer.dispose();
        }
    }

    public void reset() {

        // reset ends one press but leaves doublePress, doublePressPending and the double-check
        // subscription alone. This lets a window opened by startDoubleCheck survive the reset that
        // follows it in subclass onKeyUp.
        this.cancelCheckTimer();

        this.waitingLongPress = false;

        this.currentDownEvent = null;

        this.consumed = false;
    }

    protected void createWakeLock() {
        // Without a power service the lock stays null, and then acquireWakeLock and
        // releaseWakeLock do nothing.
        this.wakeLock = Optional.ofNullable(
                (PowerManager) this.context.getSystemService(Context.POWER_SERVICE))
                .map(l -> l.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "AbstractBixbyKeyHandler"))
                .orElse(null);

        Optional.ofNullable(this.wakeLock)
                .ifPresent(l -> l.setReferenceCounted(false));
    }

    void requestCreateUi() {
        this.dispatchAction(KeyAction.CREATE_UI);
    }

    void handleKeyUpAfterLongPress() {
        // Without the on-device feature the key-up action is sent at once and no delayed timer is
        // started.
        if (!OnDeviceBixbyFeatureChecker.getInstance().isAvailable()) {
            onKeyUpAfterLongPress();
            return;
        }

        // With the on-device feature, the key up is handled after a 100 ms delay
        LogModule.CoreSvc.info("AbstractBixbyKeyHandler", "handleKeyUpAfterLongPress");
        scheduleDelayedKeyUp();
    }

    void dispatchAction(KeyAction action) {
        // Actions are dropped silently while no listener is set.
        Optional.ofNullable(listener).ifPresent(l -> l.onKeyAction(action));
    }

    void onKeyUpAfterLongPress() {
        LogModule.CoreSvc.info("AbstractBixbyKeyHandler", "onKeyUpAfterLongPress");
        this.dispatchAction(this.virtualDevice ?
                KeyAction.SET_RECORDING_MODE_TO_EPD :
                KeyAction.STOP_RECORDING);
    }
}
