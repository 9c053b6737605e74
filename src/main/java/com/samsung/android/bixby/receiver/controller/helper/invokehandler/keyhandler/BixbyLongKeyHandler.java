/*
 * Turns a long-press key into LONG_PRESSED and STOP_RECORDING events for the listener, without
 * using the prepare timer. On key down it requests a boost and takes the wake lock. It then either
 * sends TOGGLE_ASSIST_HOME_LONG when provisioning is needed, or sends LONG_PRESSED once and
 * ignores further downs while mIsLongKeyPressed is set. A down that comes from a wakeup pre-intent
 * arms an 800 ms guard that sends CLOSE_UI if the press is still flagged when it fires. Key up
 * sends STOP_RECORDING only after a LONG_PRESSED, then disarms everything through
 * cleanUpKeyProcess.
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

public class BixbyLongKeyHandler extends AbstractBixbyKeyHandler{
    public static String TAG = "BixbyLongKeyHandler";

    public Disposable mDisposableFwEventCheck;
    public boolean mIsLongKeyPressed;

    /**
     * Each subscription fires once, 800 ms later, on the main thread; the flag check makes it do
     * nothing if key up already reset the press.
     */
    public Observable<Long> mFwEventCheckTimer = Observable
            .timer(800L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(tick -> {
                if (mIsLongKeyPressed) {
                    Log.CoreSvc.i(TAG, "FW LongPress event Timeout");
                    onBixbyKeyEvent(BixbyKeyEvent.CLOSE_UI);
                    mIsLongKeyPressed = false;
                }
            });

    public BixbyLongKeyHandler(Context context) {
        this(context, true);
    }

    public BixbyLongKeyHandler(Context context, boolean shouldCreateWakeLock) {
        super(context, shouldCreateWakeLock);
    }

    @Override
    public void onKeyEvent(KeyEvent event, int keyStatus, boolean isFullyInitializedForConfig, boolean isProvisioningNeeded,
                           boolean isBlockedLaunchSarted, boolean isPreIntentFromWakeup) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        int repeat = event.getRepeatCount();
        boolean isLongPress = event.isLongPress();
        int deviceId = event.getDeviceId();
        Log.CoreSvc.i(TAG, "performance KeyEvent, action = " + action
                + ", keyCode = " + keyCode + ", repeat = " + repeat + ", deviceId = " + deviceId
                + ", isLongPress = " + isLongPress + ", keyStatus = " + keyStatus);

        switch(action) {
            case KeyEvent.ACTION_DOWN:
                Booster.getInstance().request(mAppContext);
                acquireBixbyKeyWakeLock();
                // The provisioning path never sets mIsLongKeyPressed, so the matching key up sends
                // no STOP_RECORDING.
                if(isProvisioningNeeded) {
                    onBixbyKeyEvent(BixbyKeyEvent.TOGGLE_ASSIST_HOME_LONG);
                } else {
                    // A wakeup pre-intent arms the timeout guard; any other down disarms a guard
                    // left over from an earlier wakeup down.
                    if (isPreIntentFromWakeup) {
                        if (mIsLongKeyPressed) {
                            Log.CoreSvc.i(TAG, "got fw event already for long press");
                        } else {
                            // Start TIMER for EVENT_LONGPRESSED check
                            startFwEventCheckTimer();
                        }
                    } else {
                        cancelFwEventCheckTimer();
                    }
                    // Example: a wakeup down sets the flag and sends LONG_PRESSED; a second down
                    // before key up returns here, so the listener sees only one LONG_PRESSED.
                    if(mIsLongKeyPressed) {
                        Log.CoreSvc.i(TAG, "ignore duplicate long press");
                        return;
                    }
                    mIsLongKeyPressed = true;
                    Log.CoreSvc.i(TAG, "performance onLongPress, isPreIntentFromWakeup: " + isPreIntentFromWakeup);
                    onBixbyKeyEvent(BixbyKeyEvent.LONG_PRESSED);
                }
                break;
            case KeyEvent.ACTION_UP:
                // Only a press that reached LONG_PRESSED gets STOP_RECORDING; once the 800 ms
                // guard has reset the flag, key up sends nothing but still cleans up.
                if (mIsLongKeyPressed) {
                    mIsLongKeyPressed = false;
                    onBixbyKeyEvent(BixbyKeyEvent.STOP_RECORDING);
                }
                cleanUpKeyProcess();
                break;
            default:
                break;
        }
    }

    @Override
    public void cleanUpKeyProcess(){
        super.cleanUpKeyProcess();
        cancelFwEventCheckTimer();
        mIsLongKeyPressed = false;
    }

    public void startFwEventCheckTimer() {
        Log.CoreSvc.i(TAG, "startFwEventCheckTimer");
        mDisposableFwEventCheck = mFwEventCheckTimer.subscribe();
    }

    /**
     * Replaces the interface's no-op default; it does nothing when no guard was started or the
     * guard is already disposed.
     */
    @Override
    public void cancelFwEventCheckTimer() {
        if (mDisposableFwEventCheck != null && !mDisposableFwEventCheck.isDisposed()) {
            Log.CoreSvc.i(TAG, "cancelFwEventCheckTimer");
            mDisposableFwEventCheck.dispose();
        }
    }
}
