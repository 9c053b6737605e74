/*
 * Keeps one binding to the core service and republishes the bound service only once it reports
 * itself initialized. bind() starts binding, creates a fresh BehaviorSubject and subscribes to the
 * bound services on the io scheduler. A service that is already initialized is pushed at once;
 * otherwise the listener's onInitialized pushes it later. getServices() exposes that subject, so
 * callers need bind() first. unbind() clears the subject, unbinds and disposes the subscription,
 * whose doFinally unregisters the listener from the last service delivered.
 */
package com.samsung.android.bixby.agent.mainui.data.source.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CoreServiceResolver;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.rxbinding.RxBoundService;
import com.samsung.android.bixby.agent.util.autotest.SqeAutoTestUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Service connection manager.
 */
public class CesService implements CesSource {

    public Context mContext;
    public RxBoundService<IBixbyCoreService> mBoundService;
    /**
     * Volatile because listener callbacks and getServices read it on other threads while bind and
     * unbind replace it or set it to null; null means not bound.
     */
    public volatile Subject<IBixbyCoreService> mInitializedServiceSubject;

    public Disposable mDisposable;
    /**
     * getAndSet turns a repeated bind, or an unbind without a bind, into a logged no-op, so the
     * calls stay paired.
     */
    public AtomicBoolean mIsBindConnected = new AtomicBoolean(false);

    public final IBixbyCoreListener mCoreListener = new IBixbyCoreListener() {
        @Override
        public void onInitialized() {
            // Read once into a local so a concurrent unbind that nulls the field cannot slip in
            // between the check and the use.
            Subject<IBixbyCoreService> initializedServiceSubject = mInitializedServiceSubject;
            if (initializedServiceSubject != null) {
                mBoundService.getBoundService()
                        .ifPresent(initializedServiceSubject::onNext);
            }
        }

        @Override
        public void onSpeechRecognized(String text, boolean isFinal) {
            // Only final, non-blank results are reported; partial results and whitespace-only text
            // are skipped.
            if (isFinal && text != null && !text.trim().isEmpty()) {
                SqeAutoTestUtils.notifyUiText(mContext, SqeAutoTestUtils.UiTextType.USER_TEXT);
            }
        }
    };

    public CesService(Context context) {
        mContext = context.getApplicationContext();
        mBoundService = new RxBoundService<>(mContext);
    }

    /**
     * Bind service
     */
    @Override
    public void bind() {
        if (mIsBindConnected.getAndSet(true)) {
            Log.MainUi.i("CesService", "bind failed(already done)");
            return;
        }
        Log.MainUi.i("CesService", "bind");
        mBoundService.bind(new Intent(mContext, CoreServiceResolver.getServiceClass()));
        // A BehaviorSubject replays its latest service, so subscribers that arrive after
        // initialization still receive it.
        Subject<IBixbyCoreService> initializedServiceSubject = BehaviorSubject.create();
        mInitializedServiceSubject = initializedServiceSubject;
        // A one-element array lets the lambdas record the latest delivered service, since captured
        // locals must be effectively final.
        IBixbyCoreService[] boundService = new IBixbyCoreService[1];
        mDisposable = mBoundService.getServices()
                .observeOn(Schedulers.io())
                .doOnNext(service -> boundService[0] = service)
                .doFinally(() -> {
                    // Null when the stream ends before any service arrived, in which case there is
                    // no listener to remove.
                    if (boundService[0] != null) {
                        boundService[0].unregisterListener(mCoreListener);
                    }
                })
                .subscribe(service -> {
                    // Published here only if already initialized; otherwise onInitialized
                    // publishes it once the service reports ready.
                    if (service.isInitialized()) {
                        initializedServiceSubject.onNext(service);
                    }
                    service.registerListener(mCoreListener, new Handler(Looper.getMainLooper()));
                });
    }

    /**
     * Unbind service
     */
    @Override
    public void unbind() {
        if (!mIsBindConnected.getAndSet(false)) {
            Log.MainUi.i("CesService", "unbind failed(already done)");
            return;
        }
        mInitializedServiceSubject = null;
        Log.MainUi.i("CesService", "unbind");
        mBoundService.unbind();
        // Disposing runs doFinally, which unregisters the listener.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public Observable<? extends IBixbyCoreService> getServices() {
        Subject<IBixbyCoreService> initializedServiceSubject = mInitializedServiceSubject;
        if (initializedServiceSubject == null) {
            // Before bind or after unbind, the caller gets an error Observable rather than null.
            return Observable.error(new IllegalStateException("service() should be invoked after bind()"));
        }
        // hide() stops callers from casting back to the Subject and pushing values into it.
        return initializedServiceSubject.hide();
    }

    @Override
    public Optional<? extends IBixbyCoreService> getBoundService() {
        return mBoundService.getBoundService();
    }
}
