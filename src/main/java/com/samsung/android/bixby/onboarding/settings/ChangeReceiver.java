/*
 * Listens for the settings language-changed broadcast and then asks the provisioning repository to
 * request endpoints, passing true and the agreed country code, and logs the outcome. A null intent
 * is treated as a null action, so nothing is requested.
 */
package com.samsung.android.bixby.onboarding.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.onboarding.model.Injection;
import com.samsung.android.bixby.onboarding.model.ProvisioningRepository;

public class ChangeReceiver extends BroadcastReceiver {
    private static final String LANGUAGE_CHANGED = "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = (intent != null) ? intent.getAction() : null;
        Log.OnBoarding.i("ChangeReceiver", "Action : " + action);

        if (LANGUAGE_CHANGED.equals(action)) {
            requestEndpoints();
        }
    }

    public final void requestEndpoints() {
        ProvisioningRepository provisioningRepository = Injection.provideProvisioningRepository();
        // The call completes without a value; success and failure are only logged, and a failure
        // is not retried here.
        provisioningRepository.requestEndpoints(true, ProvisionDataManager.getAgreedCountryCode())
                .subscribe(() -> Log.OnBoarding.i("ChangeReceiver", "Endpoint API succeeded"),
                        throwable -> Log.OnBoarding.i("ChangeReceiver", "Endpoint API failed, " + throwable.getMessage()));
    }
}
