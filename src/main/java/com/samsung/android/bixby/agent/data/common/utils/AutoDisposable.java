package com.samsung.android.bixby.agent.data.common.utils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import f.d.e0.b_2;

import java.util.concurrent.TimeUnit;

public class AutoDisposable {
    private static final String TAG = "AutoDisposable";
    private b_2 compositeDisposable;
    private f.d.m0.b_2<Boolean> timeoutSubject;

    public AutoDisposable(b_2 compositeDisposable) {
        LogModule.Repository.info(TAG, "AutoDisposable()");
        this.compositeDisposable = compositeDisposable;
        this.timeoutSubject = f.d.m0.b_2.d1();
        // Wired once per instance with a 15-second argument. onTimeout, which calls g() on the
        // composite, is reached only through this chain.
        this.timeoutSubject.u(15L, TimeUnit.SECONDS).I(timeout -> onTimeout(timeout)).e();
    }

    private void onTimeout(Boolean timeout) {
        this.compositeDisposable.g();
        LogModule.Repository.debug(TAG, "CompositeDisposable size : " + this.compositeDisposable.i());
    }

    /**
     * Only logs and pushes true into timeoutSubject; compositeDisposable is not touched here.
     */
    public void release() {
        LogModule.Repository.debug(TAG, "Composite size : " + this.compositeDisposable.i());
        this.timeoutSubject.d(true);
    }
}
