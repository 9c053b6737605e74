/*
 * Subscribes to a stream of nested string lists and passes every string, in list order, to a
 * RequestSubmitter supplied by the caller; register starts this and unregister stops it.
 */
package com.samsung.android.bixby.agent.tracker;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.exception.NotInitializedException;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class BixbyTrackerObserver {
    private static final String TAG = "BixbyTrackerObserver";

    private Disposable mDisposable = null;
    private PublishSubject<ArrayList<ArrayList<String>>> mBixbyTrackerLogData;

    public BixbyTrackerObserver(PublishSubject<ArrayList<ArrayList<String>>> bixbyTrackerLogData) {
        mBixbyTrackerLogData = bixbyTrackerLogData;
    }

    public void register(RequestSubmitter requestSubmitter) {
        // Only the latest subscription is kept in mDisposable, so unregister disposes just the one
        // made by the most recent register call.
        mDisposable = mBixbyTrackerLogData.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(logs -> {
                    // A null batch is skipped; each inner list is walked in order, and each string
                    // is submitted on its own.
                    if (logs != null) {
                        logs.forEach(((list) -> list
                                .forEach(item -> {
                                    LogModule.CoreSvc.debug(TAG, "sending log: " + item);
                                    // A NotInitializedException from one submission is logged, and
                                    // the remaining items are still sent.
                                    try {
                                        requestSubmitter.submitRequest(item);
                                    } catch (NotInitializedException e) {
                                        LogModule.CoreSvc.error(TAG, "Failed to send AnalyticsRequest: " + e.getMessage());
                                    }
                                })));
                    }
                });
    }

    public void unregister() {
        // Does nothing when register was never called or the subscription is already disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface RequestSubmitter {
        void submitRequest(String request);
    }
}
