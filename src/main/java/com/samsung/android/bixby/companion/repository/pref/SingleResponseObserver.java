/*
 * Subscribes to a Single as soon as an instance is built and routes its outcome to a subclass:
 * success goes to onSuccess and any error to onFailure, each after logging, and both are delivered
 * on an io scheduler thread.
 */
package com.samsung.android.bixby.companion.repository.pref;

import com.samsung.android.bixby.bridge.LogBridge;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public abstract class SingleResponseObserver<T> {

    public SingleResponseObserver(Single<T> observable) {
        // The subscription starts inside the superclass constructor, so a callback can arrive on
        // another thread before the subclass constructor body has run.
        subscribe(observable);
    }

    private void subscribe(Single<T> observable) {
        observable
                .observeOn(Schedulers.io())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LogBridge.debug("SingleResponseCommonObserver", "onSubscribe()");
                    }

                    @Override
                    public void onSuccess(T t) {
                        LogBridge.info("SingleResponseCommonObserver", "onSuccess()");
                        SingleResponseObserver.this.onSuccess(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogBridge.error("SingleResponseCommonObserver", "onError() : " + e.toString());
                        onFailure(e);
                    }
                });
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(Throwable e);

}
