/*
 * Asks the provisioning repository for app version information as background work, but only once a
 * service id exists.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.onboarding.model.Injection;
import com.samsung.android.bixby.onboarding.model.ProvisioningRepository;

public class AppVersionsUpdateService extends JobIntentService {
    @Override
    public void onHandleWork(Intent intent) {
        ProvisioningRepository repository = Injection.provideProvisioningRepository();
        // Without a service id the request is skipped entirely.
        if (!repository.hasServiceId()) {
            Log.OnBoarding.i("AppVersionsUpdateService", "Do nothing without service id");
            return;
        }
        // Both outcomes are only logged; the returned string is discarded and a failure is not
        // retried here.
        repository.requestAppVersion()
                .subscribe(str -> Log.OnBoarding.i("AppVersionsUpdateService", "AppVersion API succeeded"),
                        err -> Log.OnBoarding.i("AppVersionsUpdateService", "AppVersion API failed, " + err.getMessage()));
    }
}
