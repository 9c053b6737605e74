/*
 * Exposes an Android bound service as an RxJava stream. bind() starts binding, and the connection
 * callback casts the received binder to T and pushes it into a BehaviorSubject. mIsBind gates what
 * getServices() and getBoundService() hand out. Because the subject replays its latest value, late
 * subscribers get the current binder at once, while an unbound or disconnected binder stays cached
 * but filtered. unbind() must only follow a bind() with the same connection on this instance.
 */
package com.samsung.android.bixby.agent.mainui.rxbinding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;

public final class RxBoundService<T> {

    public final Context mContext;
    public final BehaviorSubject<T> mServiceSubject = BehaviorSubject.create();

    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @SuppressWarnings("unchecked")
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service != null) {
                // Set before onNext so the mIsBind filter in getServices lets this very emission
                // through.
                mIsBind = true;
                // The cast is unchecked because of erasure, so a T that does not match the
                // service's binder type fails only where a subscriber uses the value.
                mServiceSubject.onNext((T) service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The cached binder is hidden until the service reconnects; the subject stays open so
            // the new binder reaches every subscriber.
            mIsBind = false;
        }
    };
    public boolean mIsBind;

    public RxBoundService(Context context) {
        mContext = context;
    }

    @AnyThread
    public void bind(Intent intent) {
        mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @AnyThread
    public void unbind() {
        // Cleared here because onServiceDisconnected is not called for a client-initiated unbind,
        // so nothing else would hide the cached binder.
        mIsBind = false;
        mContext.unbindService(mServiceConnection);
    }

    @NonNull
    @AnyThread
    public Observable<T> getServices() {
        // The filter runs per emission, so the value replayed to a new subscriber after unbind is
        // dropped; hide() stops callers from pushing values into the subject.
        return mServiceSubject.hide().filter(service -> mIsBind);
    }

    @AnyThread
    public Optional<T> getBoundService() {
        // getValue() is null before the first connection, which gives an empty Optional.
        return Optional.ofNullable(mServiceSubject.getValue()).filter(service -> mIsBind);
    }
}
