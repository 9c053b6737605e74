/*
 * Turns each session's reset callback into an init-page signal. observeInitPage uses switchMap to
 * register a main-looper listener for each session. That listener emits the ConversationSingleton
 * instance on every reset and is removed when the session is replaced or the subscription is
 * disposed. getPriorRequestId reads the prior request id from the current session.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Single event stream for initPage.
 */
public class CesUseCase extends BaseUseCase {
    private static final String TAG = "CesUseCase";

    public CesUseCase(ConversationSource source) {
        super(source);
    }

    private Observable<ConversationSingleton> createInitPage(VoiceServiceController session) {
        return Observable.create(emitter -> subscribeInitPage(session, emitter));
    }

    /**
     * The value emitted is always the same singleton, so only the timing of each emission carries
     * information.
     */
    private void subscribeInitPage(VoiceServiceController session, ObservableEmitter<ConversationSingleton> emitter) {
        AgentListener agentListener = new AgentListener() {
            @Override
            public void onReset() {
                emitter.onNext(ConversationSingleton.INSTANCE);
            }
        };

        session.addAgentListener(agentListener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> {
            session.removeAgentListener(agentListener);
        });
    }

    public Observable<ConversationSingleton> observeInitPage() {
        return dataSource.observeSession()
                .switchMap(this::createInitPage)
                .doOnNext(prompt -> LogModule.MainUi.info(TAG, "initPage"));
    }

    /**
     * Returns -1 when the source has no session.
     */
    public long getPriorRequestId() {
        return dataSource.getSession()
                .map(VoiceServiceController::getPriorRequestId)
                .orElse(-1L);
    }
}
