/*
 * Delays clearing a shared CompositeDisposable. Each release() pushes a value into a subject, and
 * the debounced chain built in the constructor clears the composite once releases have stopped for
 * the wait period.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class AutoDisposable {
    private static final String TAG = "AutoDisposable";
    private CompositeDisposable compositeDisposable;
    private io.reactivex.subjects.PublishSubject<Boolean> timeoutSubject;

    public AutoDisposable(CompositeDisposable compositeDisposable) {
        LogModule.Repository.info(TAG, "AutoDisposable()");
        this.compositeDisposable = compositeDisposable;
        this.timeoutSubject = io.reactivex.subjects.PublishSubject.create();
        // Wired once per instance with a 15-second argument. onTimeout, which calls clear() on the
        // composite, is reached only through this chain.
        this.timeoutSubject.debounce(15L, TimeUnit.SECONDS).doOnNext(timeout -> onTimeout(timeout)).subscribe();
    }

    /**
     * clear() disposes every held subscription but leaves the composite usable, so new ones can be
     * added after a timeout.
     */
    private void onTimeout(Boolean timeout) {
        this.compositeDisposable.clear();
        LogModule.Repository.debug(TAG, "CompositeDisposable size : " + this.compositeDisposable.size());
    }

    /**
     * Each call restarts the wait: releases at 0 s and 10 s clear the composite at about 25 s. The
     * size logged here is taken before any clearing.
     */
    public void release() {
        LogModule.Repository.debug(TAG, "Composite size : " + this.compositeDisposable.size());
        this.timeoutSubject.onNext(true);
    }
}
