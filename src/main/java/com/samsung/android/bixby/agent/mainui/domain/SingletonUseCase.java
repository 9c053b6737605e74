/*
 * Keeps one core listener and one capsule listener registered on whichever service the source
 * currently delivers, with reference counting. Subclasses override getCoreListener and
 * getCapsuleListener to supply listeners, and onBind and onUnbind for hooks. Callers pair each
 * bind() with an unbind(). The first bind subscribes to the services stream. The last unbind
 * disposes it, and doFinally then unregisters the listeners from the last service seen.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

public class SingletonUseCase extends CesServiceUseCase {

    /**
     * Number of outstanding bind() calls; only the 0→1 and 1→0 transitions do any work.
     */
    public AtomicInteger mBindCounter = new AtomicInteger(0);
    public IBixbyCoreListener mCoreListener;
    public IBixbyCapsuleListener mCapsuleListener;

    public Disposable mDisposable;

    public SingletonUseCase(CesSource source) {
        super(source);
    }

    public final void bind() {
        // getAndIncrement returns the old value, so only the call that sees 0 subscribes; three
        // binds in a row subscribe once.
        int count = mBindCounter.getAndIncrement();
        if (count != 0) return;

        // A one-element array lets the lambdas reassign the current service; it belongs to this
        // binding alone.
        IBixbyCoreService[] services = new IBixbyCoreService[1];
        mDisposable = mSource.getServices()
                .doFinally(() -> {
                    if (services[0] != null) {
                        if (mCoreListener != null) services[0].unregisterListener(mCoreListener);
                        if (mCapsuleListener != null) services[0].unregisterListener(mCapsuleListener);
                    }
                })
                .subscribe(service -> {
                    // A newly delivered service replaces the old one; the old one's listeners go.
                    if (services[0] != null) {
                        if (mCoreListener != null) services[0].unregisterListener(mCoreListener);
                        if (mCapsuleListener != null) services[0].unregisterListener(mCapsuleListener);
                    }
                    services[0] = service;
                    // Listeners are fetched anew for each service; a null return means that kind
                    // is not registered.
                    mCoreListener = getCoreListener();
                    mCapsuleListener = getCapsuleListener();
                    if (mCoreListener != null)
                        service.registerListener(mCoreListener, new Handler(Looper.getMainLooper()));
                    if (mCapsuleListener != null)
                        service.registerListener(mCapsuleListener, new Handler(Looper.getMainLooper()));
                });
        // Runs only on the first bind, after the subscription is set up.
        onBind();
    }

    public final void unbind() {
        // An old value of 1 means this call brings the count to zero; with bind, bind, unbind,
        // unbind, only the second unbind tears down.
        int count = mBindCounter.getAndDecrement();
        if (count != 1) return;
        // onUnbind runs before disposal, while the listeners are still registered.
        onUnbind();

        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }

    @Nullable
    public IBixbyCoreListener getCoreListener() {
        return null;
    }

    @Nullable
    public IBixbyCapsuleListener getCapsuleListener() {
        return null;
    }

    public void onBind() {

    }

    public void onUnbind() {

    }
}
