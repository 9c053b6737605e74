/*
 * Exposes an app-launch use case to the message window, keeping it bound from construction until
 * the view model is cleared, when it is unbound.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.mainui.domain.AppLaunchUseCase;

public class MessageWindowViewModel extends ViewModel {
    public final AppLaunchUseCase mAppLaunchUseCase;

    public MessageWindowViewModel(AppLaunchUseCase appLaunchUseCase) {
        mAppLaunchUseCase = appLaunchUseCase;
        bind();
    }

    /**
     * Being final, it cannot be overridden, so the constructor's call never runs subclass code.
     */
    public final void bind() {
        mAppLaunchUseCase.bind();
    }

    @Override
    public void onCleared() {
        mAppLaunchUseCase.unbind();
        super.onCleared();
    }

    public boolean cancelAppLaunchAction() {
        // Returns the use case's result unchanged, passing true as the flag.
        return mAppLaunchUseCase.cancelAppLaunchAction(true);
    }
}
