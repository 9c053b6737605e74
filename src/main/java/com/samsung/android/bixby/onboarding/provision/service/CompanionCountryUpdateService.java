/*
 * Handles each queued work item by running three requests in order: retrieving companion data only
 * when the "companion_country" extra is null or empty, requesting endpoints for the model's
 * country code, and retrieving again only when that code differs, ignoring case, from the stored
 * terms country. On success it stores the model's country code and locale as the agreed values and
 * broadcasts a country-changed action to its own package; any failure is only logged.
 */
package com.samsung.android.bixby.onboarding.provision.service;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;

import io.reactivex.Completable;

public class CompanionCountryUpdateService extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        String country = intent != null ? intent.getStringExtra("companion_country") : null;
        LogModule.OnBoarding.info("CompanionCountryUpdateService", "country : " + country);
        ProvisioningRepository model = ModelProvider.getModel();
        // Each step is deferred, so getCountryCode is read only after the step before it
        // completes; concatArray stops at the first error, skipping the later steps and
        // onSucceeded.
        Completable request = Completable.concatArray(
                Completable.defer(() -> TextUtils.isEmpty(country) ? model.requestRetrieveCompanion() : Completable.complete()),
                Completable.defer(() -> model.requestEndpointsForLocale(true, model.getCountryCode())),
                Completable.defer(() -> {
                    String newCountry = model.getCountryCode();
                    if (newCountry.equalsIgnoreCase(ProvisionDataManager.getTncCountryCode())) {
                        return Completable.complete();
                    }

                    return model.requestRetrieve(newCountry);
                }));

        request.subscribe(() -> onSucceeded(model), th -> LogModule.OnBoarding.info("CompanionCountryUpdateService", "Failed, " + th.getMessage()));
    }

    private void onSucceeded(ProvisioningRepository model) {
        LogModule.OnBoarding.info("CompanionCountryUpdateService", "Succeeded");
        ProvisionDataManager.setAgreedCountryCode(model.getCountryCode());
        ProvisionDataManager.setAgreedMcc(model.getLocale());
        sendCountryChangedBroadcast();
    }

    private void sendCountryChangedBroadcast() {
        Intent intent = new Intent("com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
