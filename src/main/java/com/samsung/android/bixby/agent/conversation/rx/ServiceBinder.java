package com.samsung.android.bixby.agent.conversation.rx;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import java.util.Optional;

/**
 * Binds to a service and exposes the {@link IBinder} passed via
 * onServiceConnected as a stream.
 */
public final class ServiceBinder<T> {

    private final BehaviorSubject<T> subject = BehaviorSubject.create();

    private final Context context;

    /**
     * Set only when a non-null binder arrives and cleared by unbind(). current() and observe()
     * yield nothing while it is false.
     */
    private boolean bound;

    public ServiceBinder(Context context) {
        this.context = context;
    }

    /**
     * Bind to the service specified by the {@link Intent}.
     *
     * Once the service is connected, its binder is emitted from
     * {@link #observe()}. Once the service is disconnected, the stream
     * completes.
     */
    public void bind(Intent serviceIntent) {
        // unbind() passes this same connection object to unbindService. BIND_AUTO_CREATE starts
        // the service if it is not already running.
        context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder is ignored: bound stays unchanged and nothing is emitted.
            if (service != null) {
                bound = true;
                subject.onNext((T) service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            subject.onComplete();
        }
    };

    private boolean isBoundValue(Object value) {
        return bound;
    }

    private boolean isBoundEmission(Object value) {
        return bound;
    }

    /**
     * Empty whenever bound is false, such as before the first non-null binder or after unbind().
     */
    public Optional<T> current() {
        return Optional.ofNullable(subject.getValue()).filter(this::isBoundValue);
    }

    public Observable<T> observe() {
        return subject.hide()
                .filter(this::isBoundEmission);
    }

    public void unbind() {
        // Cleared before unbinding, so current() and observe() stop returning the old binder at
        // once.
        bound = false;
        context.unbindService(connection);
    }
}
