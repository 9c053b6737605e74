/*
 * Subscribes to a Single as soon as an instance is built and forwards the outcome to two hooks
 * that subclasses override. The Single is subscribed on the RxJava io scheduler with no observeOn,
 * so the hooks run on whatever thread the Single signals on.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import com.samsung.android.bixby.bridge.LogBridge;

import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class SingleResponseCommonObserver<T> {
    private static final String TAG = "SingleResponseCommonObserver";

    public SingleResponseCommonObserver(Single<T> single) {
        // Because the subscription starts in this constructor, a hook can run before a subclass
        // constructor finishes, while fields set there are not ready yet.
        setObserverToResponse(single);
    }

    private void setObserverToResponse(Single<T> single) {
        single.subscribeOn(Schedulers.io()).subscribe(new SingleObserver<T>() {
            @Override
            public void onError(Throwable throwable) {
                LogBridge.error(SingleResponseCommonObserver.TAG, "onError() : " + throwable.toString());
                SingleResponseCommonObserver.this.onErrorProcess(throwable);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                LogBridge.info(SingleResponseCommonObserver.TAG, "onSubscribe()");
            }

            @Override
            public void onSuccess(T result) {
                LogBridge.debug(SingleResponseCommonObserver.TAG, "onSuccess()");
                SingleResponseCommonObserver.this.onSuccessProcess(result);
            }
        });
    }

    public void onErrorProcess(Throwable throwable) {
    }

    public void onSuccessProcess(T result) {
    }
}
