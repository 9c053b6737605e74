/*
 * Picks a constructor for each supported view model class, giving it a new RequestSendUseCase over
 * the CES source from MainUiStore, or hands AuthorizationPromptViewModel to another factory;
 * unknown classes fall back to NewInstanceFactory.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.di.MainUiStore;
import com.samsung.android.bixby.agent.mainui.domain.RequestSendUseCase;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Each view model gets a fresh RequestSendUseCase over the same CES source.
        CesSource cesSource = MainUiStore.getInstance().getCesSource();

        if (modelClass == AuthorizationPromptViewModel.class) {
            // Built as ActionCenterViewModelFactory builds it, over the conversation entry point.
            return new ActionCenterViewModelFactory().create(modelClass);
        }

        if (modelClass == CapsuleLockTimeoutViewModel.class) {
            return (T) new CapsuleLockTimeoutViewModel(
                    new RequestSendUseCase(cesSource));
        }

        // Built the same way as in OptInViewModelFactory.
        if (modelClass == OptInViewModel.class) {
            return (T) new OptInViewModel(
                    new RequestSendUseCase(cesSource));
        }

        // Reached for every class not matched above, which NewInstanceFactory creates through its
        // no-argument constructor.
        return super.create(modelClass);
    }
}
