/*
 * Creates BaseCapsuleViewModel with the TTS use case from the MainUiStore singleton, and leaves
 * every other class to the default factory.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.mainui.di.MainUiStore;

public class BaseCapsuleViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Only this exact class matches, so a subclass falls through to the reflective default
        // below.
        if (modelClass == BaseCapsuleViewModel.class) {
            return (T) new BaseCapsuleViewModel(MainUiStore.getInstance().getTtsUseCase());
        }
        // A class without a no-argument constructor fails here with a runtime exception.
        return super.create(modelClass);
    }
}
