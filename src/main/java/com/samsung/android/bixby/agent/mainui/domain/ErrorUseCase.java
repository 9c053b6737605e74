/*
 * Converts error callbacks from the core service into ErrorEvent values for the main UI, and keeps
 * a separate subject for edge-case signals raised from inside the app. getBixbyErrors subscribes
 * once per service from the source and registers one listener that covers both Bixby and capsule
 * errors. sendEdgeCaseEventToStream pushes an Empty into mEdgeCaseSubject.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.ErrorEvent;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.type.Empty;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class ErrorUseCase extends SingletonUseCase {

    public ErrorUseCase(CesSource source) {
        super(source);
    }

    /**
     * A PublishSubject: an edge-case event reaches only observers already subscribed when
     * sendEdgeCaseEventToStream runs.
     */
    public Subject<Empty> mEdgeCaseSubject = PublishSubject.create();

    public Observable<ErrorEvent> getBixbyErrors() {
        return mSource.getServices()
                .flatMap(this::getBixbyErrors)
                .doOnNext(message -> Log.MainUi.i("ErrorUseCase", "bixbyError : " + message));
    }

    public void sendEdgeCaseEventToStream() {
        mEdgeCaseSubject.onNext(Empty.INSTANCE);
    }

    public final Observable<ErrorEvent> getBixbyErrors(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onBixbyErrorNotification(BixbyErrorNotification bixbyErrorNotification) {
                    // A missing throwable yields the literal text "null" as the detail, not a null
                    // string.
                    emitter.onNext(new ErrorEvent(bixbyErrorNotification.message,
                            bixbyErrorNotification.throwable != null ? bixbyErrorNotification.throwable.getMessage() : "null",
                            bixbyErrorNotification.bixbyErrorCode,
                            bixbyErrorNotification.getCesErrorCode(),
                            bixbyErrorNotification.throwable));
                }

                @Override
                public void onCapsuleErrorNotification(String message) {
                    // Capsule errors carry only a message: the code is fixed to
                    // CAPSULE_EXECUTION_ERROR, the detail and service code are empty, and there is
                    // no throwable.
                    emitter.onNext(new ErrorEvent(message,
                            "",
                            BixbyError.CAPSULE_EXECUTION_ERROR,
                            "",
                            null));
                }
            };
            // Callbacks are delivered through a main-looper Handler; disposing the stream
            // unregisters the listener.
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }
}
