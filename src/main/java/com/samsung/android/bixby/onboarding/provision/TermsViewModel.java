/*
 * Holds the state of a terms screen: LiveData fields for UI state and error events, acceptance and
 * loading flags, an error message, and the terms list. It has its own ConsentRepository.
 * handleError logs the error and hands it to the main-thread executor inside a ProvisioningTask.
 * Clearing the model cancels any pending task.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel;

import executors.MainThreadExecutor;

import java.util.Collections;
import java.util.List;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import navigation.ProvisioningNavigator;
import navigation.ProvisioningTask;

import provisioning.ConsentRepository;
import provisioning.ProvisionError;

import support.ProvisioningDialogHelper;
import support.ProvisioningDependencies;

import tasks.PendingTask;

public class TermsViewModel extends ProvisioningBaseViewModel {

    public final MutableLiveData uiState = new MutableLiveData<>();
    public final MutableLiveData errorEvent = new MutableLiveData<>();

    /**
     * Assigned elsewhere and may stay null; onCleared checks before cancelling.
     */
    public PendingTask pendingTask;
    public final ConsentRepository consentRepository;
    public List terms;
    public boolean accepted;
    public String errorMessage;
    public boolean loading;

    public TermsViewModel(Application application,
                          ProvisioningDependencies provisioningDependencies,
                          ProvisioningNavigator navigator,
                          ProvisioningDialogHelper dialog,
                          Lifecycle lifecycleOwner) {
        super(application, provisioningDependencies, navigator, dialog, lifecycleOwner);
        consentRepository = new ConsentRepository();
        // Starts as an immutable empty list so readers never see null before terms are loaded.
        terms = Collections.emptyList();
    }

    @Override
    public final void onCleared() {
        if(pendingTask != null) {
            pendingTask.cancel();
        }
    }

    /**
     * error must not be null, because toString is called on it while logging.
     */
    public final void handleError(ProvisionError error) {
        LogModule.OnBoarding.debug("TermsViewModel", "handleError: " + error.toString());
        // Returns at once. The ProvisioningTask, tagged 10 and carrying this model and the error,
        // does the handling when MainThreadExecutor runs it.
        MainThreadExecutor.getInstance().execute(new ProvisioningTask(10, this, error));
    }
}
