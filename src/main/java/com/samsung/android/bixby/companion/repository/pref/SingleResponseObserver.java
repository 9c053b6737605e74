package com.samsung.android.bixby.companion.repository.pref;

import com.samsung.android.bixby.bridge.LogBridge;

import f.d.a0;
import f.d.e0.c_2;
import f.d.l0.a;
import f.d.x;

public abstract class SingleResponseObserver<T> {

    /**
     * Subscription starts inside this constructor. A callback that arrives before a subclass
     * constructor finishes sees that subclass's fields still unset.
     */
    public SingleResponseObserver(x<T> observable) {
        subscribe(observable);
    }

    private void subscribe(x<T> observable) {
        observable
                .C(a.c())
                .c(new a0<T>() {
                    @Override
                    public void c(c_2 disposable) {
                        LogBridge.debug("SingleResponseCommonObserver", "onSubscribe()");
                    }

                    @Override
                    public void a(T t) {
                        LogBridge.info("SingleResponseCommonObserver", "onSuccess()");
                        onSuccess(t);
                    }

                    // Errors are logged and then passed on. Nothing is rethrown or retried here.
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
