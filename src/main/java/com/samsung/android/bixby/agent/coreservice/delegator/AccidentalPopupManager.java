/*
 * Tracks whether a popup announced by system broadcasts is on screen, and cancels the current
 * Bixby request when the popup appears. onCreate registers a receiver for the show, OK and close
 * actions, and onDestroy unregisters it and stops any pending timer. A show broadcast sets the
 * flag and starts a 10-second timer that clears the flag if no close or OK broadcast arrives
 * first. isPopupShown reads that flag.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.receiver.controller.BixbyController;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AccidentalPopupManager implements CoreServiceLifeCycleObserver {

    private static final String TAG = "AccidentalTouchProtectionManager";
    private static final String KSO_SHOW_POPUP = "com.samsung.intent.action.KSO_SHOW_POPUP";
    private static final String KSO_CLICK_OK = "com.samsung.intent.action.KSO_CLICK_OK";
    private static final String KSO_CLOSE_POPUP = "com.samsung.intent.action.KSO_CLOSE_POPUP";

    public Context mContext;
    /**
     * Written both by the receiver and by the timer's completion callback, which runs on the
     * RxJava scheduler that Observable.timer uses.
     */
    public boolean mIsPopupShown = false;
    public Disposable mDisposable;

    public AccidentalPopupManager(Context context) {
        mContext = context;
    }

    /**
     * A cold Observable, so each subscribe starts a fresh 10-second countdown. For example, a show
     * at t=0 with no later OK or close leaves the flag true until t=10 s, when doOnComplete clears
     * it.
     */
    public final Observable<Long> mAccidentalPopupTimer =
            Observable.timer(10000, TimeUnit.MILLISECONDS)
                    .doOnComplete(() -> {
                        Log.CoreSvc.i(TAG, "accidentalPopupTimer TImeout");
                        mIsPopupShown = false;
                    });

    public BroadcastReceiver mAccidentalPopupReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.CoreSvc.i(TAG, action);

            BixbyController controller = (BixbyController) BixbyController.getInstance(mContext);
            // Any running countdown is disposed on every broadcast. An older timer therefore
            // cannot clear the flag for a newer popup, and an OK or close also stops the pending
            // timeout.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            switch (action) {
                case KSO_SHOW_POPUP:
                    mIsPopupShown = true;
                    mDisposable = mAccidentalPopupTimer.subscribe();
                    // The cancel comes after the flag and the timer are set, so the popup already
                    // counts as shown while the cancel runs.
                    controller.requestCancel();
                    break;
                case KSO_CLICK_OK:
                case KSO_CLOSE_POPUP:
                    mIsPopupShown = false;
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        IntentFilter accidentalTouchPopupfilter = new IntentFilter();
        accidentalTouchPopupfilter.addAction(KSO_SHOW_POPUP);
        accidentalTouchPopupfilter.addAction(KSO_CLICK_OK);
        accidentalTouchPopupfilter.addAction(KSO_CLOSE_POPUP);
        mContext.registerReceiver(mAccidentalPopupReceiver, accidentalTouchPopupfilter);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so onDestroy must only follow onCreate.
        mContext.unregisterReceiver(mAccidentalPopupReceiver);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    public boolean isPopupShown() {
        return mIsPopupShown;
    }
}
