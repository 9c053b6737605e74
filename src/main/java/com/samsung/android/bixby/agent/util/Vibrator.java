/*
 * Each constant wraps an AudioUtils vibration pattern as an RxJava Action; vibrate() runs that
 * action once on the io scheduler without blocking the caller.
 */
package com.samsung.android.bixby.agent.util;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.phoebus.audio.AudioUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public enum Vibrator {

    NORMAL(AudioUtils::makeWatchVibration),
    ERROR(AudioUtils::makeErrorVibration);

    public static final String TAG = "Vibrator";
    public Action action;

    Vibrator(Action action) {
        this.action = action;
    }

    public void vibrate() {
        // Fire-and-forget: the returned Disposable is dropped, and the log line below may run
        // before the vibration finishes.
        Completable.fromAction(action)
                .subscribeOn(Schedulers.io())
                .subscribe();
        Log.CoreSvc.i(TAG, "vibrate: " + name());
    }
}
