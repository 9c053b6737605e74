package com.samsung.android.bixby.settings.main;

import f.d.e0.b_2;
import f.d.e0.c_2;
import f.d.g0.g_2;
import f.d.m0.a;
import f.d.q;

import h.z.b.l_2;

public final class MainStateStore {
    public static final MainStateStore instance = new MainStateStore();
    private static b_2 disposables;

    private static a<MainViewState> stateSubject;

    private MainStateStore() {
    }

    private final void initialize() {
        stateSubject = a.d1();
        disposables = new b_2();
    }

    private static final void onStateEmitted(l_2 callback, MainViewState mainViewState) {
        callback.invoke(mainViewState);
    }

    public final void postState(MainViewState mainViewState) {
        a<MainViewState> behaviorSubject = stateSubject;
        if (behaviorSubject != null) {
            behaviorSubject.d(mainViewState);
        }
    }

    public final void clear() {
        stateSubject = null;
        b_2 compositeDisposable = disposables;
        if (compositeDisposable != null) {
            compositeDisposable.e();
        }
        disposables = null;
    }

    public final c_2 subscribe(l_2<? super MainViewState, ? extends Object> callback) {
        if (stateSubject == null) {
            initialize();
        }
        q rxSource = stateSubject;
        c_2 disposable = rxSource == null ? null : rxSource.b((g_2<MainViewState>) it -> onStateEmitted(callback, it));
        if (disposable != null) {
            b_2 compositeDisposable = disposables;
            if (compositeDisposable != null) {
                compositeDisposable.c(disposable);
            }
        }
        return disposable;
    }
}
