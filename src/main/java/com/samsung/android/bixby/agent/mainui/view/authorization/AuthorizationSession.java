/*
 * Plays a prompt through server TTS and stops it again, keeping only one speech subscription at a
 * time.
 */
package com.samsung.android.bixby.agent.mainui.view.authorization;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Speaks the authorization prompt while it is shown: startSession reads the prompt's text with
 * server TTS, stopSession and finishSession end it.
 */
public class AuthorizationSession {
    private static final String TAG = "AuthorizationSession";

    private final TtsUseCase ttsUseCase;
    /**
     * Starts as an already disposed Disposable, so stopSession or a first startSession can dispose
     * it without a null check.
     */
    private Disposable speech = Disposables.disposed();

    public AuthorizationSession(TtsUseCase ttsUseCase) {
        this.ttsUseCase = ttsUseCase;
    }

    public void startSession(String promptText) {
        LogModule.MainUi.info(TAG, "startSession");
        // The earlier subscription is dropped before being replaced, so a second startSession does
        // not leave the first prompt's subscription running.
        speech.dispose();
        speech = ttsUseCase.getServerTts(promptText).subscribe(
                status -> { },
                error -> LogModule.MainUi.error(TAG, "prompt tts failed: " + error));
    }

    public void stopSession() {
        LogModule.MainUi.info(TAG, "stopSession");
        speech.dispose();
        ttsUseCase.stop();
    }

    public void finishSession() {
        LogModule.MainUi.info(TAG, "finishSession");
        stopSession();
    }
}
