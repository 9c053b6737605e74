package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import f.d.q;
import f.d.s;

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
    public q<Boolean> watchSessionCleared() {
        // Forwards onStateToggled's value as it is, so this emits both true and false.
        return dataSource.observeSession()
                .S(controller -> createSessionClearedObservable(controller))
                .I(ret -> LogModule.MainUi.info("SessionUseCase", "sessionCleared : " + String.valueOf(ret)));
    }

    /**
     * Returns an observable that emits
     * when the session timer has expired.
     *
     * @return an non-nullable Observable for the emitted events
     */
    public q<ConversationSingleton> watchSessionTimeout() {
        // Driven by onTimeout. It sends the shared INSTANCE and carries no timeout value.
        return dataSource.observeSession()
                .S(controller -> createSessionTimeoutObservable(controller))
                .I(ret -> LogModule.MainUi.info("SessionUseCase", "sessionTimerExpired"));
    }

    private q<Boolean> createSessionClearedObservable(
            VoiceServiceController controller) {
        return q.t(
                emitter -> subscribeSessionCleared(controller, emitter));
    }

    /**
     * Registered through addStateListener, unlike the agent listeners elsewhere. Removal must go
     * through removeStateListener with the same instance.
     */
    private void subscribeSessionCleared(VoiceServiceController controller, s emitter) {
        BixbyStateListener listener = new BixbyStateListener() {
            @Override
            public void onStateToggled(boolean on) {
                emitter.d(on);
            }
        };
        controller.addStateListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> controller.removeStateListener(listener));
    }

    private q<ConversationSingleton> createSessionTimeoutObservable(
            VoiceServiceController controller) {
        return q.t(
                emitter -> subscribeSessionTimeout(controller, emitter));
    }

    private void subscribeSessionTimeout(VoiceServiceController controller,
            s emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onTimeout() {
                emitter.d(ConversationSingleton.INSTANCE);
            }
        };
        controller.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> controller.removeAgentListener(listener));
    }
}
