/*
 * Holds one process-wide state stream for the main settings screen: producers call postState and
 * consumers register callbacks with subscribe. The subject and the subscription container are
 * static and are created lazily by the first subscribe. clear tears both down, and posts are then
 * dropped until a new subscribe recreates them. Because the stream is a BehaviorSubject, a late
 * subscriber at once receives the latest posted state.
 */
package com.samsung.android.bixby.settings.main;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

public final class MainStateStore {
    public static final MainStateStore instance = new MainStateStore();
    private static CompositeDisposable disposables;

    /**
     * Null until the first subscribe and again after clear; postState checks for null instead of
     * creating the subject.
     */
    private static BehaviorSubject<MainViewState> stateSubject;

    private MainStateStore() {
    }

    private final void initialize() {
        stateSubject = BehaviorSubject.create();
        disposables = new CompositeDisposable();
    }

    private static final void onStateEmitted(Function1 callback, MainViewState mainViewState) {
        callback.invoke(mainViewState);
    }

    public final void postState(MainViewState mainViewState) {
        BehaviorSubject<MainViewState> behaviorSubject = stateSubject;
        if (behaviorSubject != null) {
            behaviorSubject.onNext(mainViewState);
        }
    }

    /**
     * Disposing the container also ends every Disposable that subscribe has handed out.
     */
    public final void clear() {
        stateSubject = null;
        CompositeDisposable compositeDisposable = disposables;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        disposables = null;
    }

    /**
     * initialize replaces both static fields, so only the first subscriber after a clear creates
     * them. Each subscription is also stored in the shared container so that clear can end it, and
     * the returned Disposable lets one caller end its own subscription earlier.
     */
    public final Disposable subscribe(Function1<? super MainViewState, ? extends Object> callback) {
        if (stateSubject == null) {
            initialize();
        }
        Observable rxSource = stateSubject;
        Disposable disposable = rxSource == null ? null : rxSource.subscribe((Consumer<MainViewState>) it -> onStateEmitted(callback, it));
        if (disposable != null) {
            CompositeDisposable compositeDisposable = disposables;
            if (compositeDisposable != null) {
                compositeDisposable.add(disposable);
            }
        }
        return disposable;
    }
}
