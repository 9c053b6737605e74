/*
 * Builds VoiceInputViewModel instances from the objects ConversationEntryPoint provides and leaves
 * every other ViewModel class to NewInstanceFactory.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;

public class VoiceInputViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Fetched before the class check, so a request for any other class still asks
        // ConversationEntryPoint for its data source.
        ConversationSource dataSource = ConversationEntryPoint.getInstance().getDataSource();
        // Compares exact class identity, so a subclass of VoiceInputViewModel falls through to
        // super.create.
        if (modelClass == VoiceInputViewModel.class) {
            // Positional like ConversationViewModelFactory: getConversationManager fills app
            // launch and getRepository fills TTS. The quick-command use case is new on each call.
            return (T) new VoiceInputViewModel(
                    new QuickCommandUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getConversationManager(),
                    ConversationEntryPoint.getInstance().getRepository()
            );
        }
        // NewInstanceFactory builds through a public no-argument constructor, which none of the
        // view models in this package declare.
        return super.create(modelClass);
    }
}
