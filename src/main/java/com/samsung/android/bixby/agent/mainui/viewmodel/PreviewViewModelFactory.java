/*
 * Builds PreviewViewModel with a new DriverCommandUseCase over the shared data source, and uses
 * the entry point's suggestion store as its NavigationUseCase. Any other class falls back to
 * NewInstanceFactory's no-argument construction.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;

public class PreviewViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Fetched on every call, including calls for other classes.
        final ConversationSource dataSource = ConversationEntryPoint.getInstance().getDataSource();
        if (modelClass == PreviewViewModel.class) {
            // The unchecked cast holds because the class matched exactly.
            return (T) new PreviewViewModel(new DriverCommandUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getSuggestionStore());
        }
        return super.create(modelClass);
    }
}
