/*
 * Binds to the core voice service through a ServiceBinder and republishes each delivered
 * VoiceServiceController on a BehaviorSubject that callers read through observeSession. stop()
 * does the binding: it creates the subject and subscribes to the binder on the io scheduler.
 * start() clears the subject, unbinds and disposes that subscription. The bound flag lets only the
 * first of repeated calls in each direction act. Every delivered controller gets a state listener
 * on the main looper that re-emits the current controller on reset.
 */
package com.samsung.android.bixby.agent.conversation.data.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CoreServiceLoader;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.rx.ServiceBinder;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class CesServiceConnector implements ConversationSource {

    private final Context appContext;
    private final ServiceBinder<VoiceServiceController> serviceHolder;
    /**
     * True while a bind is in effect; getAndSet in start and stop makes a second call in the same
     * direction only log and return.
     */
    private final AtomicBoolean bound = new AtomicBoolean(false);
    /**
     * Created by stop() and set back to null by start(); observeSession returns an error stream
     * while it is null.
     */
    private Subject<VoiceServiceController> serviceSubject;
    private Disposable connection;
    private final BixbyStateListener serviceListener = new BixbyStateListener() {
        @Override
        public void onStateReset() {
            // The field is read once into a local, so a start() that nulls it between the check
            // and the emit cannot cause a null dereference here.
            Subject<VoiceServiceController> subject = serviceSubject;
            if(serviceHolder == null || subject == null) {
                return;
            }
            serviceHolder.current().ifPresent(subject::onNext);
        }
        @Override
        public void onStatusUpdate(String dialogState, boolean countTurn) {
            // The test utility is notified only for counted turns whose dialog state has
            // non-whitespace text; a null or blank state is ignored.
            if (countTurn && dialogState != null && !dialogState.trim().isEmpty()) {
                SqeAutoTestUtils.notifyUiText(appContext, SqeAutoTestUtils.UiTextType.USER_TEXT);
            }
        }
    };

    public CesServiceConnector(
            Context context
    ) {
        this.appContext = context.getApplicationContext();
        this.serviceHolder = new ServiceBinder<>(appContext);
    }

    /**
     * The one-element array is filled by doOnNext in stop(), so it holds the last controller the
     * stream delivered, or null if none came.
     */
    private void unsubscribeListener(VoiceServiceController[] comp) {
        if (comp[0] != null) {
            comp[0].removeStateListener(serviceListener);
        }
    }

    private void onServiceReady(VoiceServiceController result) {
        // Only an initialized controller is pushed right away, but the listener is added either
        // way, so a later onStateReset can emit the binder's current controller.
        if (result.isInitialized()) {
            serviceSubject.onNext(result);
        }
        result.addStateListener(
                serviceListener,
                new Handler(Looper.getMainLooper())
        );
    }

    @Override
    public void start() {
        // getAndSet(false) returns the old value, so when nothing is bound the call logs and
        // returns without touching the binder.
        if(!bound.getAndSet(false)) {
            LogModule.MainUi.info("CesService", "unbind failed(already done)");
            return;
        }
        // Cleared before unbinding so that observeSession fails fast instead of handing out a
        // stale subject.
        serviceSubject = null;

        LogModule.MainUi.info("CesService", "unbind");
        serviceHolder.unbind();

        Disposable current = connection;
        if(current != null && !current.isDisposed()) {
            connection.dispose();
        }
    }

    @Override
    public void stop() {
        if(bound.getAndSet(true)) {
            LogModule.MainUi.info("CesService", "bind failed(already done)");
            return;
        }

        LogModule.MainUi.info("CesService", "bind");
        Intent intent = new Intent(appContext, CoreServiceLoader.getCoreServiceClass());
        serviceHolder.bind(intent);

        serviceSubject = io.reactivex.subjects.BehaviorSubject.create();

        // Keeps the last delivered service so its listener can be removed when the stream ends.
        VoiceServiceController[] comp = new VoiceServiceController[1];
        // When the binder stream completes, the listener is removed from the last delivered
        // controller, which keeps it from outliving the connection.
        connection = serviceHolder.observe()
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(result -> comp[0] = result)
                .doOnComplete(() -> unsubscribeListener(comp))
                .subscribe(result -> onServiceReady(result));
    }

    @Override
    public Observable<? extends VoiceServiceController> observeSession() {
        Subject<VoiceServiceController> subject = serviceSubject;
        if(subject == null) {
            return Observable.error(new IllegalStateException("service() should be invoked after bind()"));
        }

        // hide() keeps callers from casting the result back to a Subject and pushing their own
        // values; the BehaviorSubject replays the latest controller to late subscribers.
        return subject.hide();
    }

    @Override
    public Optional<? extends VoiceServiceController> getSession() {
        return serviceHolder.current();
    }

}
