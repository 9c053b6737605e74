/*
 * Refreshes locale-dependent provisioning data when a language-changed action arrives. onReceive
 * resolves the action null-safely and, on a match, first resets and re-requests the endpoints,
 * then requests the package list. Both requests go through the shared model from ModelProvider and
 * only log their outcome.
 */
package com.samsung.android.bixby.onboarding.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provision.storage.ProvisionPrefs;

public class SettingsChangeReceiver extends BroadcastReceiver {
    private static final String TAG = "SettingsChangeReceiver";
    private static final String SETTINGS_LANGUAGE_CHANGE_ACTION =
            "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent becomes a null action, which matches nothing.
        String action = intent != null ? intent.getAction() : null;
        LogModule.OnBoarding.info(TAG, "Action : " + action);

        if (SETTINGS_LANGUAGE_CHANGE_ACTION.equals(action)) {
            updateEndpoint();
            requestPackageList();
        }
    }

    private void updateEndpoint() {
        // The stored endpoint update time is set to 0 before the request is issued.
        ProvisionPrefs.setEndpointLastUpdatedTime(0L);
        // Passes true and the country code the user agreed to; success and failure are both only
        // logged, so an error does not reach the broadcast.
        ModelProvider.getModel().requestEndpointsForLocale(true,
                ProvisionDataManager.getAgreedCountryCode()).subscribe(
                        () -> LogModule.OnBoarding.info(TAG, "Endpoint API succeeded"),
                e -> LogModule.OnBoarding
                        .info(TAG, "Endpoint API failed, " + e.getMessage()));
    }

    private void requestPackageList() {
        // Runs right after the endpoint request is subscribed; this call does not wait for that
        // request to finish.
        ModelProvider.getModel().requestPackageList(true).subscribe(
                        () -> LogModule.OnBoarding.info(TAG, "PackageList succeeded"),
                        e -> LogModule.OnBoarding.info(TAG, "PackageList failed, " + e.getMessage()));
    }
}
