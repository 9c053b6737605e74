/*
 * Converts two session callbacks into the conversation layer's ErrorEvent and streams them for
 * each session. Input errors keep their text, action info, code and cause, and take the cause's
 * message, or the literal "null", as the message. Title callbacks become capsule-execution errors
 * with the title as text. observeBixbyError swaps in a new main-looper listener for each session.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.ErrorEvent;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Listens to error callbacks of the session.
 */
public class ErrorUseCase extends ListenerBaseUseCase {
    private static final String TAG = "ErrorUseCase";

    public ErrorUseCase(ConversationSource source) {
        super(source);
    }

    private Observable<ErrorEvent> createErrorStream(VoiceServiceController session) {
        return Observable.create(emitter -> subscribeBixbyErrors(session, emitter));
    }

    private void subscribeBixbyErrors(VoiceServiceController session, ObservableEmitter<ErrorEvent> emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onInput(com.samsung.android.bixby.agent.viv.event.ErrorEvent error) {
                emitter.onNext(new ErrorEvent(
                        error.text,
                        error.error != null ? error.error.getMessage() : "null",
                        error.actionInfo,
                        error.getErrorCode(),
                        error.error));
            }

            @Override
            public void onTitle(String title) {
                // Empty message and code strings and no cause; ErrorCode.CAPSULE_EXECUTION_ERROR
                // fills the action-info slot.
                emitter.onNext(new ErrorEvent(title, "", ErrorCode.CAPSULE_EXECUTION_ERROR, "", null));
            }
        };

        session.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> {
            session.removeAgentListener(listener);
        });
    }

    /**
     * Observes errors reported by the session.
     */
    public Observable<ErrorEvent> observeBixbyError() {
        // Listener registration follows the session: a new session disposes the previous inner
        // stream, which unregisters its listener.
        return dataSource.observeSession()
                .switchMap(this::createErrorStream)
                .doOnNext(bixbyError -> LogModule.MainUi.info(TAG, "bixbyError : " + bixbyError));
    }
}
