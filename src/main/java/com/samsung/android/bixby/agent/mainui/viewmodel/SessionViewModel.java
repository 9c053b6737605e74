/*
 * Ties one acquire on the app launch use case to this view model's lifetime. The acquire happens
 * once in the constructor and the release once in onCleared, which androidx calls when the owning
 * scope is finished for good.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;

public class SessionViewModel extends ViewModel {

    private final AppLaunchUseCase appLaunchUseCase;

    public SessionViewModel(AppLaunchUseCase appLaunchUseCase) {
        this.appLaunchUseCase = appLaunchUseCase;
        initialize();
    }

    private void initialize() {
        appLaunchUseCase.acquire();
    }

    @Override
    protected void onCleared() {
        // Release runs before the superclass clean-up.
        appLaunchUseCase.release();
        super.onCleared();
    }
}
