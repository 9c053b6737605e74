/*
 * Checks whether an app update is needed and reports the answer as a code to the ResultReceiver
 * passed in the app_update_status_receiver extra. Without that receiver it returns before doing
 * any work. Otherwise it runs the provisioning model's onboarding request. If the request fails,
 * the code is 2. If it succeeds, computeResultCode derives 0 or 1 from the model's version code,
 * the update service state and the on-device settings.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.provisioning.ProvisioningRepository;

public class AppUpdateCheckService extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        final ResultReceiver resultReceiver = intent.getParcelableExtra(
                "app_update_status_receiver");
        if (resultReceiver == null) {
            return;
        }
        final ProvisioningRepository model = ModelProvider.getModel();
        model.requestOnBoarding(true).subscribe(
                () -> sendCheckResult(resultReceiver, model),
                e -> {
                    LogModule.OnBoarding.info("AppUpdateCheckService", "App update check, " + e.getMessage());
                    resultReceiver.send(2, new Bundle());
                });
    }

    private void sendCheckResult(ResultReceiver resultReceiver, ProvisioningRepository model) {
        LogModule.OnBoarding.info("AppUpdateCheckService", "App update check succeeded");
        resultReceiver.send(computeResultCode(model), new Bundle());
    }

    private int computeResultCode(ProvisioningRepository model) {
        // With a non-zero version code, the answer is 1 only when the update service is running
        // and ProvisionDataManager.isUtServer() is true, and 0 otherwise. With version code 0, the
        // answer is 1 when on-device mode is not enabled. For example, version 0 with
        // ondevice_enable false gives 1.
        int resultCode = 0;
        if (model.getVersionCode() != 0) {
            resultCode =
                    (AppUpdateHelper.isServiceRunning(getApplicationContext()) &&
                            ProvisionDataManager.isUtServer()) ?
                            1 :
                            0;
        } else if (!isOnDeviceEnabled()) {
            resultCode = 1;
        }
        return resultCode;
    }

    private boolean isOnDeviceEnabled() {
        // True only when the ondevice_enable preference is set and provision data reports an
        // update for the stored bixby_locale value.
        final String key = "ondevice_enable";
        if (!SettingsDataManager.getBooleanPreference(key)) {
            return false;
        }
        String serviceId = SettingsDataManager.getStringPreference("bixby_locale");
        return ProvisionDataManager.isUpdateAvailable(serviceId);
    }
}
