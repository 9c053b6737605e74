/*
 * Streams the index values that the session reports through onIndexChanged. observeEaExecution
 * switches to a fresh main-looper listener for each session from the source, so only the newest
 * session's indices are emitted. The listener is removed when its inner stream is disposed.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Observes callbacks for EA action execution.
 */
public class EaUseCase extends BaseUseCase {
    private static final String TAG = "EaUseCase";

    public EaUseCase(ConversationSource source) {
        super(source);
    }

    private Observable<Integer> createEaStream(VoiceServiceController session) {
        return Observable.create(emitter -> subscribeEaExecution(session, emitter));
    }

    /**
     * The listener is added with a main-looper handler and removed by the cancellable when
     * switchMap moves to the next session or the subscriber disposes.
     */
    private void subscribeEaExecution(VoiceServiceController session, ObservableEmitter<Integer> emitter) {
        AgentListener agentListener = new AgentListener() {
            @Override
            public void onIndexChanged(int executing) {
                emitter.onNext(executing);
            }
        };

        session.addAgentListener(agentListener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> {
            session.removeAgentListener(agentListener);
        });
    }

    /**
     * Listens to EA executions per action.
     */
    public Observable<Integer> observeEaExecution() {
        // Each value is the raw index from the callback, logged before delivery.
        return dataSource.observeSession()
                .switchMap(this::createEaStream)
                .doOnNext(eaExecution -> LogModule.MainUi.info(TAG, "eaExecution: " + eaExecution));
    }
}
