/*
 * Builds ConversationViewModel from seven objects shared through the conversation entry point and
 * four use cases created new over its data source. Any other requested class falls through to
 * NewInstanceFactory's default creation.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.EaUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.QuickCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TemporaryMessageUseCase;

public class ConversationViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Looked up on every call and shared by the four use cases created in this call.
        ConversationSource dataSource = ConversationEntryPoint.getInstance()
                                                              .getDataSource();
        if (modelClass == ConversationViewModel.class) {
            // Eleven positional arguments interleave the shared entry-point objects with the new
            // use cases, so any reordering must follow ConversationViewModel's constructor.
            // Identity matching means subclasses of the model are not handled here.
            return (T) new ConversationViewModel(
                    ConversationEntryPoint.getInstance()
                                          .getHistoryStore(),
                    new TemporaryMessageUseCase(dataSource),
                    ConversationEntryPoint.getInstance()
                                          .getConversationManager(),
                    new QuickCommandUseCase(dataSource),
                    new EaUseCase(dataSource),
                    new DriverCommandUseCase(dataSource),
                    ConversationEntryPoint.getInstance()
                                          .getRepository(),
                    ConversationEntryPoint.getInstance()
                                          .getSuggestionStore(),
                    ConversationEntryPoint.getInstance()
                                          .getSessionCache(),
                    ConversationEntryPoint.getInstance()
                                          .getResultStore(),
                    ConversationEntryPoint.getInstance()
                                          .getActionStore()
            );
        }
        // The base factory uses the class's no-argument constructor and throws if it cannot.
        return super.create(modelClass);
    }
}
