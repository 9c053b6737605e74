/*
 * ViewModel factory that builds MainUiViewModel from the ConversationEntryPoint singleton's
 * repository, suggestion store and session cache.
 */
package com.samsung.android.bixby.agent.mainui.flex;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;

public class MainViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Exact class identity, so a subclass of MainUiViewModel falls through to the default
        // path.
        if (modelClass == MainUiViewModel.class) {
            return (T) new MainUiViewModel(ConversationEntryPoint.getInstance().getRepository(),
                    ConversationEntryPoint.getInstance().getSuggestionStore(),
                    ConversationEntryPoint.getInstance().getSessionCache());
        }

        // NewInstanceFactory builds every other class through its no-argument constructor.
        return super.create(modelClass);
    }
}
