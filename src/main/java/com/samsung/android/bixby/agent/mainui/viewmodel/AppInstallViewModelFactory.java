/*
 * Builds AppInstallViewModel with a new DriverCommandUseCase over the shared data source, and uses
 * the entry point's repository as its TTS use case. Any other class falls back to
 * NewInstanceFactory's no-argument construction.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;

public class AppInstallViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
        // Fetched on every call, including calls for other classes.
        final ConversationSource dataSource = ConversationEntryPoint.getInstance().getDataSource();
        if (modelClass == AppInstallViewModel.class) {
            // The unchecked cast holds because the class matched exactly.
            return (T) new AppInstallViewModel(new DriverCommandUseCase(dataSource),
                    ConversationEntryPoint.getInstance().getRepository());
        }
        return super.create(modelClass);
    }
}
