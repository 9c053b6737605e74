/*
 * Gives the UI home-hub controls and status by delegating start, stop and availability checks to a
 * VoiceAssistState helper. Its streams come from the TTS and navigation use cases. It keeps no
 * state of its own, so each call reflects the helper's current answer, and needsHomeHubSetup is
 * the only method that combines several conditions.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.data.provider.VoiceAssistState;
import com.samsung.android.bixby.agent.conversation.core.ConversationSingleton;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;

import io.reactivex.Observable;

public class HomeHubViewModel extends ViewModel {

    private final TtsUseCase conversationRepository;
    private final VoiceAssistState homeHubHelper;
    private final NavigationUseCase sessionRepository;

    public HomeHubViewModel(TtsUseCase conversationRepository,
                            VoiceAssistState homeHubHelper,
                            NavigationUseCase sessionRepository) {
        this.conversationRepository = conversationRepository;
        this.homeHubHelper = homeHubHelper;
        this.sessionRepository = sessionRepository;
    }

    /**
     * Passes the navigation use case's cancelPresentationRequest stream through unchanged.
     */
    public Observable<ConversationSingleton> observeInteractions() {
        return this.sessionRepository.cancelPresentationRequest();
    }

    public Observable<TtsState> observeStateChanges() {
        return this.conversationRepository.observeTtsStates();
    }

    public void startHomeHub() {
        this.homeHubHelper.startListening();
    }

    public void stopHomeHub() {
        this.homeHubHelper.stopListening();
    }

    public boolean isHomeHubActive() {
        return this.homeHubHelper.isVoiceEnabled();
    }

    public boolean canShowHomeHub(Context context) {
        return this.homeHubHelper.isAvailable(context);
    }

    public boolean isHomeHubReady() {
        return this.homeHubHelper.isBusy();
    }

    public boolean needsHomeHubSetup() {
        // True only when all three hold: the IS_HOME_HUB_SUPPORTED flag is off, the helper is not
        // active, and the helper reports support. For example, with the flag on the result is
        // false and, since && short-circuits, the helper is never queried.
        return !FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled() && !this.homeHubHelper.isActive() && this.homeHubHelper.isSupported();
    }

    /**
     * Only asks the TTS use case to play when ready; nothing else in this model changes.
     */
    public void resetConversation() {
        this.conversationRepository.playTtsWhenReady();
    }

    public Observable<ActionStatus> findConversation(String id) {
        return this.conversationRepository.getServerTts(id);
    }
}
