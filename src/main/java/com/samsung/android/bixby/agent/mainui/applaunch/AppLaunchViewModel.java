/*
 * Holds the app-launch message for AppLaunchView, read from the creation bundle through
 * AppLaunchBundles.
 */
package com.samsung.android.bixby.agent.mainui.applaunch;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;

public class AppLaunchViewModel extends ViewModel {

    private String message;
    private final AppLaunchUseCase conversation;

    public AppLaunchViewModel(AppLaunchUseCase conversation) {
        this.conversation = conversation;
    }

    /**
     * Returns null until restoreState has run; after that it returns an empty string at worst.
     */
    public String getMessage() {
        return message;
    }

    public void restoreState(Bundle bundle) {
        message = AppLaunchBundles.getMessage(bundle);
    }
}
