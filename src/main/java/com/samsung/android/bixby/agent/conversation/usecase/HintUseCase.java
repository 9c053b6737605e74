/*
 * Streams candidate capsules reported by the session, paired with their query, and can release the
 * hint controller of each session. Unlike the agent-listener use cases, it registers a
 * BixbyStateListener on the main looper, one for each session through switchMap. That listener is
 * unregistered when its session is replaced or the subscription ends.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.capsule.CapsuleInfo;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class HintUseCase extends ListenerBaseUseCase {
    private static final String TAG = "HintUseCase";

    public HintUseCase(ConversationSource source) {
        super(source);
    }

    private Observable<Pair<String, List<CapsuleInfo>>> createHintStream(VoiceServiceController session) {
        return Observable.create(emitter -> subscribeConversationHints(session, emitter));
    }

    private void subscribeConversationHints(VoiceServiceController session, ObservableEmitter<Pair<String, List<CapsuleInfo>>> emitter) {
        BixbyStateListener listener = new BixbyStateListener() {
            @Override
            public void onCandidates(String query, List<CapsuleInfo> candidates) {
                LogModule.MainUi.info(TAG, "onConversationHintReceived");
                // Query and candidates are emitted together as an Android Pair, with the list
                // passed on as received.
                emitter.onNext(new Pair<>(query, candidates));
            }
        };

        session.addStateListener(listener, new Handler(Looper.getMainLooper()));
        // Cancellation removes the state listener and logs the removal.
        emitter.setCancellable(() -> {
            session.removeStateListener(listener);
            LogModule.MainUi.info(TAG, "unregister ConversationHint Listener");
        });
    }

    /**
     * Listens to conversation hint updates.
     */
    public Observable<Pair<String, List<CapsuleInfo>>> observeConversationHints() {
        return dataSource.observeSession()
                .switchMap(this::createHintStream)
                .doOnNext(hintsPair -> LogModule.MainUi.info(TAG, "Conversation Hint Received"));
    }

    /**
     * Subscribes with an unbound scope, so no scope ever disposes this subscription. It calls
     * release on the hint controller of every session the source emits to it, later sessions
     * included, and each call to this method adds another such subscription.
     */
    public void unregisterHintListener() {
        dataSource.observeSession()
                .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(speechAgent -> speechAgent.getHintController().release());
    }
}
