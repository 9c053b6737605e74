/*
 * Subscribes to a single-value RxJava stream as soon as an instance is built, logs each callback,
 * and passes the outcome to subclass hooks. Results and errors are delivered on the io scheduler,
 * so both hooks run off the caller's thread.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import com.samsung.android.bixby.agent.common.log.Log;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class SingleResponseCommonObserver<T> {
    public SingleResponseCommonObserver(Single<T> m) {
        setObserverToResponse(m);
    }

    /**
     * Each call adds a separate subscription, so calling it again with another Single sends that
     * result to the same hooks.
     */
    public final void setObserverToResponse(Single<T> single) {
        single.observeOn(Schedulers.io())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.Repository.d("SingleResponseCommonObserver", "onSubscribe()");
                    }

                    @Override
                    public void onSuccess(T response) {
                        Log.Repository.i("SingleResponseCommonObserver", "onSuccess()");
                        onSuccessProcess(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.Repository.e("SingleResponseCommonObserver", "onError() : " + t.toString());
                        onErrorProcess(t);
                    }
                });
    }

    public abstract void onSuccessProcess(T responseObj);

    /**
     * The default does nothing, so unless a subclass overrides it a failure is only logged.
     */
    public void onErrorProcess(Throwable t) {

    }
}
