/*
 * Turns two callbacks of the current voice session controller into Rx streams. watchSessionCleared
 * emits the boolean of each state toggle, and watchSessionTimeout emits a singleton marker for
 * each agent timeout. Each subscription registers a fresh listener, with a main-looper Handler, on
 * every controller the session stream emits, and removes it when the subscription is disposed. No
 * state is kept between calls.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Source class to get the conversation state informations.
 */
public class SessionUseCase extends BaseUseCase {

    /**
     * create a use-case with conversation-data.
     *
     * @param conversationData conversation-data to emit event
     */
    public SessionUseCase(ConversationSource conversationData) {
        super(conversationData);
    }

    /**
     * Returns an observable that emits
     * when the Bixby Conversation has been cleared.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<Boolean> watchSessionCleared() {
        // flatMap keeps the listeners on earlier controllers registered until this whole stream is
        // disposed, so toggles from an older session can still arrive.
        return dataSource.observeSession()
                .flatMap(controller -> createSessionClearedObservable(controller))
                .doOnNext(ret -> LogModule.MainUi.info("SessionUseCase", "sessionCleared : " + String.valueOf(ret)));
    }

    /**
     * Returns an observable that emits
     * when the session timer has expired.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public Observable<ConversationSingleton> watchSessionTimeout() {
        // Has the same per-controller lifetime as watchSessionCleared, but listens through an
        // AgentListener rather than a state listener.
        return dataSource.observeSession()
                .flatMap(controller -> createSessionTimeoutObservable(controller))
                .doOnNext(ret -> LogModule.MainUi.info("SessionUseCase", "sessionTimerExpired"));
    }

    private Observable<Boolean> createSessionClearedObservable(
            VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeSessionCleared(controller, emitter));
    }

    private void subscribeSessionCleared(VoiceServiceController controller, ObservableEmitter emitter) {
        BixbyStateListener listener = new BixbyStateListener() {
            @Override
            public void onStateToggled(boolean on) {
                // Both true and false toggles are emitted unchanged, so subscribers see exactly
                // the flag the controller reported.
                emitter.onNext(on);
            }
        };
        controller.addStateListener(listener, new Handler(Looper.getMainLooper()));
        // The cancellable removes exactly the instance added above, so each disposed subscription
        // takes its own registration off the controller.
        emitter.setCancellable(() -> controller.removeStateListener(listener));
    }

    private Observable<ConversationSingleton> createSessionTimeoutObservable(
            VoiceServiceController controller) {
        return Observable.create(
                emitter -> subscribeSessionTimeout(controller, emitter));
    }

    private void subscribeSessionTimeout(VoiceServiceController controller,
            ObservableEmitter emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onTimeout() {
                // The timeout callback carries no data, so the singleton marker stands for each
                // expiry.
                emitter.onNext(ConversationSingleton.INSTANCE);
            }
        };
        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> controller.removeAgentListener(listener));
    }
}
