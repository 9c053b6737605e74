/*
 * Builds the window-level ViewModels from dependencies in the shared MainUiStore singleton. It
 * picks a constructor by comparing the requested class exactly, and falls back to the default
 * no-argument creation for any other class.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.data.source.impl.AndroidResourceProvider;
import com.samsung.android.bixby.agent.mainui.di.MainUiStore;
import com.samsung.android.bixby.agent.mainui.domain.ConversationUseCase;

public class AbsWindowViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public Context mContext;

    public AbsWindowViewModelFactory(Context context) {
        // Only the application context is kept, so a factory that outlives an Activity does not
        // hold a reference to it.
        mContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The CES source is fetched on every call, whichever class is requested.
        final CesSource mCesSource = MainUiStore.getInstance().getCesSource();

        // The match uses class identity, so a subclass of a listed ViewModel goes to the fallback
        // instead.
        if (modelClass == AbsTtsPlayableViewModel.class) {
            // Each instance gets its own resource provider and conversation use case, while the
            // other use cases are shared through the store.
            return (T) new AbsTtsPlayableViewModel(
                    MainUiStore.getInstance().getCapsuleUseCase(),
                    MainUiStore.getInstance().getTtsUseCase(),
                    MainUiStore.getInstance().getNavigationUseCase(),
                    new AndroidResourceProvider(mContext),
                    new ConversationUseCase(mCesSource));
        } else if (modelClass == MessageWindowViewModel.class) {
            return (T) new MessageWindowViewModel(
                    MainUiStore.getInstance().getAppLaunchUseCase());
        }

        // The fallback creates the class through its no-argument constructor and throws if it has
        // none.
        return super.create(modelClass);
    }
}
