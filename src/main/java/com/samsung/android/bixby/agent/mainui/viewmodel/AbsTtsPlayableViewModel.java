/*
 * A ViewModel whose constructor takes capsule, TTS, navigation, resource and conversation
 * dependencies. AbsWindowViewModelFactory builds it, drawing three of them from the shared
 * MainUiStore and creating the other two fresh for each instance.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.mainui.data.source.ResourceProvider;
import com.samsung.android.bixby.agent.mainui.domain.CapsuleUseCase;
import com.samsung.android.bixby.agent.mainui.domain.ConversationUseCase;
import com.samsung.android.bixby.agent.mainui.domain.NavigationUseCase;
import com.samsung.android.bixby.agent.mainui.domain.TtsUseCase;

public class AbsTtsPlayableViewModel extends ViewModel {

    /**
     * The body is empty, so nothing beyond the ViewModel base state is kept on the instance.
     */
    public AbsTtsPlayableViewModel(CapsuleUseCase capsuleUseCase, TtsUseCase ttsUseCase,
                                   NavigationUseCase navigationUseCase, ResourceProvider resourceProvider,
                                   ConversationUseCase conversationUseCase) {

    }
}
