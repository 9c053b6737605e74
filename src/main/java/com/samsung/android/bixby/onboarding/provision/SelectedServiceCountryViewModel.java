/*
 * Extends the service-country model with its own disposable holder, a Subscription, a country-list
 * LiveData and an optional pending task. disposeAll releases all three kinds of resource.
 * onCleared runs disposeAll before the parent's onCleared, so this class's resources are released
 * before the parent clears its own holder.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.onboarding.model.entity.Country;

import disposables.Subscription;

import java.util.Collections;
import java.util.List;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import navigation.ProvisioningNavigator;

import provisioning.DisposableHolder;

import support.ProvisioningDialogHelper;
import support.ProvisioningDependencies;

import tasks.PendingTask;

public class SelectedServiceCountryViewModel extends ServiceCountryViewModel {

    public final DisposableHolder disposableHolder2 = new DisposableHolder();
    /**
     * Starts as an empty list rather than null, so observers have a usable value before anything
     * is posted.
     */
    public final MutableLiveData<List<Country>> countryList = new MutableLiveData<>(Collections.emptyList());
    public final Subscription subscriptions;
    public PendingTask pendingTask;

    public SelectedServiceCountryViewModel(Application application,
                                           ProvisioningDependencies provisioningDependencies,
                                           ProvisioningNavigator navigator,
                                           ProvisioningDialogHelper dialog,
                                           Lifecycle lifecycleOwner) {
        super(application, provisioningDependencies, navigator, dialog, lifecycleOwner);
        subscriptions = new Subscription();
    }

    @Override
    public final void onCleared() {
        LogModule.OnBoarding.debug("SelectedServiceCountryViewModel", "onCleared");
        // Order matters here: this class's subscriptions and holder are cleared first, and then
        // super clears the inherited disposableHolder.
        disposeAll();
        super.onCleared();
    }

    /**
     * Being public, this can also be called before onCleared to stop work early; onCleared calls
     * it again on the way out.
     */
    public final void disposeAll() {
        LogModule.OnBoarding.debug("SelectedServiceCountryViewModel", "Disposing all Completables");
        subscriptions.dispose();
        disposableHolder2.clear();
        // pendingTask is a public field assigned elsewhere, so it may still be null when nothing
        // was scheduled.
        if (pendingTask != null) {
            pendingTask.cancel();
        }
    }
}
