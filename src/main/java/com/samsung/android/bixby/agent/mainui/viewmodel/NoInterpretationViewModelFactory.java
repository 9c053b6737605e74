/*
 * Supplies NoInterpretationViewModel with a new SessionUseCase over the CES source from the
 * MainUiStore singleton, and passes other classes to the default factory.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.di.MainUiStore;
import com.samsung.android.bixby.agent.mainui.domain.SessionUseCase;

public class NoInterpretationViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The source is fetched on every call, even when the requested class is not handled here.
        CesSource cesSource = MainUiStore.getInstance().getCesSource();

        if (modelClass == NoInterpretationViewModel.class) {
            return (T) new NoInterpretationViewModel(
                    new SessionUseCase(cesSource));
        }

        // NewInstanceFactory creates any other class through its no-argument constructor.
        return super.create(modelClass);
    }
}
