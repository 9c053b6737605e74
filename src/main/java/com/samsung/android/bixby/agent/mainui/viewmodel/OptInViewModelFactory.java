/*
 * Supplies OptInViewModel with a new RequestSendUseCase over the CES source taken from the
 * MainUiStore singleton on each create call; any other class falls back to NewInstanceFactory's
 * no-argument construction.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.di.MainUiStore;
import com.samsung.android.bixby.agent.mainui.domain.RequestSendUseCase;

public class OptInViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        CesSource cesSource = MainUiStore.getInstance().getCesSource();

        if (modelClass == OptInViewModel.class) {
            return (T) new OptInViewModel(
                    new RequestSendUseCase(cesSource));
        }

        return super.create(modelClass);
    }
}
