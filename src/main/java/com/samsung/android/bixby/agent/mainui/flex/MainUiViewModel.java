/*
 * Gives the capsule activity the streams and actions it needs from the conversation layer. These
 * are a local-broadcast stream of move-capsule intents, the cancel-presentation stream from
 * NavigationUseCase, and TTS stopping through TtsUseCase. The use cases come in through the
 * constructor, and each method delegates directly with no further state.
 */
package com.samsung.android.bixby.agent.mainui.flex;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.UnderstandingUseCase;
import com.samsung.android.bixby.agent.conversation.rx.LocalBroadcastObservables;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;

import io.reactivex.Observable;

public class MainUiViewModel extends ViewModel {

    private final TtsUseCase conversationState;
    private final NavigationUseCase capsuleRepository;
    private final UnderstandingUseCase eventRepository;

    public MainUiViewModel(TtsUseCase conversationState, NavigationUseCase capsuleRepository, UnderstandingUseCase eventRepository) {
        this.conversationState = conversationState;
        this.capsuleRepository = capsuleRepository;
        this.eventRepository = eventRepository;
    }

    public Observable<Intent> observeMoveCapsuleIntent(Context context) {
        return LocalBroadcastObservables.observeLocalActions(context, "com.samsung.android.bixby.intent.action.MOVE_CAPSULE_ACTIVITY");
    }

    public Observable<ConversationSingleton> observeCapsuleState() {
        return capsuleRepository.cancelPresentationRequest();
    }

    /**
     * Despite its name, this only calls stop on the TtsUseCase held in conversationState.
     */
    public void cancelConversation() {
        conversationState.stop();
    }
}
