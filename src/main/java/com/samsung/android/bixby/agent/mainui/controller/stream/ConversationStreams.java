/*
 * Thin facade over two use cases that exposes conversation timeout counts from the renderer use
 * case and TTS states from the TTS use case. Each getter returns the use case's observable
 * unchanged.
 */
package com.samsung.android.bixby.agent.mainui.controller.stream;

import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.usecase.RendererUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;

import io.reactivex.Observable;

public class ConversationStreams {

    private final RendererUseCase conversationCounter;
    private final TtsUseCase conversationManager;

    public ConversationStreams(RendererUseCase conversationCounter, TtsUseCase conversationManager) {
        this.conversationCounter = conversationCounter;
        this.conversationManager = conversationManager;
    }

    /**
     * Returns the renderer use case's conversation timeout stream as it is, typed as Integer
     * values.
     */
    public Observable<Integer> getCountStream() {
        return conversationCounter.getConversationTimeout();
    }

    public Observable<TtsState> getEventStream() {
        // Returns the same TTS-state stream that the TTS use case provides, with no filtering.
        return conversationManager.observeTtsStates();
    }
}
