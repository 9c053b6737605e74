/*
 * Shared base for the key handlers: it holds the listener, a copy of the current down event, an
 * optional wake lock and a 100 ms prepare timer, and forwards key-state changes to the listener as
 * BixbyKeyEvent values. When the timer fires on the main thread, prepare marks recording as
 * started and sends START_RECORDING, but only if a down event is still held. cleanUpKeyProcess
 * cancels the timer and clears the down event and provisioning flag, so each key sequence should
 * end with it.
 */
package com.samsung.android.bixby.receiver.controller.helper.invokehandler.keyhandler;

import android.content.Context;
import android.os.PowerManager;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.common.log.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

public abstract class AbstractBixbyKeyHandler implements IBixbyKeyHandler {
    public static String TAG = "AbstractBixbyKeyHandler";

    public final Context mAppContext;
    public BixbyKeyEventListener mBixbyKeyEventListener;
    public boolean isRecordingTimerStarted;
    public KeyEvent mCurrentDownEvent;
    public PowerManager.WakeLock mBixbyKeyWakeLock;
    public Disposable disposablePrepareCheck;
    /**
     * Nothing runs until startPrepareTimer subscribes; each subscription calls prepare once, 100
     * ms later, on the main thread.
     */
    public final Observable<Long> recordingTimer = Observable
            .timer(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(tick -> prepare());

    public boolean isProvisioningNeeded;

    public AbstractBixbyKeyHandler(Context context, boolean shouldCreateWakeLock) {
        mAppContext = context;
        if (shouldCreateWakeLock) {
            createBixbyKeyWakeLock();
        }
    }

    public void prepare() {
        Log.CoreSvc.i(TAG, "performance onPrepare");
        isRecordingTimerStarted = true;

        if (mCurrentDownEvent != null) {
            onBixbyKeyEvent(BixbyKeyEvent.START_RECORDING);
        } else {
            Log.CoreSvc.e(TAG, "mCurrentDownEvent is null");
        }
    }

    public void cleanUpKeyProcess() {
        // This does not release the wake lock; that is left to releaseWakeLock or to the lock's
        // timeout.
        cancelPrepareTimer();
        isProvisioningNeeded = false;
        mCurrentDownEvent = null;
    }

    @Override
    public void setBixbyKeyEventListener(BixbyKeyEventListener listener) {
        mBixbyKeyEventListener = listener;
    }

    public void onBixbyKeyEvent(BixbyKeyEvent keyEvent) {
        // With no listener set, events are dropped silently.
        Optional.ofNullable(mBixbyKeyEventListener)
                .ifPresent(listener -> listener.onBixbyKeyEvent(keyEvent));
    }

    public void acquireBixbyKeyWakeLock() {
        // The 5000 ms timeout frees the lock after 5 s even if releaseWakeLock is never called;
        // nothing happens when no lock was created.
        Optional.ofNullable(mBixbyKeyWakeLock)
                .ifPresent(lock -> lock.acquire(5000L));
    }

    public final void createBixbyKeyWakeLock() {
        PowerManager powerManager = (PowerManager) mAppContext.getSystemService(Context.POWER_SERVICE);
        mBixbyKeyWakeLock = Optional.ofNullable(powerManager)
                .map(manager -> manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG))
                .orElse(null);
        // The lock is not reference-counted, so the acquires from several key downs are undone by
        // one release.
        Optional.ofNullable(mBixbyKeyWakeLock)
                .ifPresent(lock -> lock.setReferenceCounted(false));
    }

    public void releaseWakeLock() {
        Log.CoreSvc.i(TAG, "releaseWakeLock");
        Optional.ofNullable(mBixbyKeyWakeLock)
                .ifPresent(PowerManager.WakeLock::release);
    }

    public void createUi() {
        onBixbyKeyEvent(BixbyKeyEvent.CREATE_UI);
    }

    public void startPrepareTimer(){
        disposablePrepareCheck = recordingTimer.subscribe();
    }

    public void cancelPrepareTimer(){
        // The flag is cleared first, so a later isRecordingTimerStarted check treats prepare as
        // not yet run.
        isRecordingTimerStarted = false;
        if(disposablePrepareCheck != null && !disposablePrepareCheck.isDisposed()) {
            disposablePrepareCheck.dispose();
        }
    }
}
