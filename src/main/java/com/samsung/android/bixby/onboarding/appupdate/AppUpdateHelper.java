package com.samsung.android.bixby.onboarding.appupdate;

import android.content.Context;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.stub.StubUtils;
import com.samsung.android.bixby.onboarding.model.Injection;
import com.samsung.android.bixby.onboarding.model.ProvisioningRepository;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class AppUpdateHelper {
    /**
     * Builds the deep-link contents on a new thread, stores them, then runs action on that same
     * thread. If building the contents throws, action is not run.
     */
    public static void startMultipleAppUpdate(Context context, Action action) {
        Single.fromCallable(() -> {
            ProvisioningRepository provisioningRepository = Injection.provideProvisioningRepository();
            return StubUtils.createMultipleAppUpdateContents(context, provisioningRepository.getAppUpdateList());
        }).subscribeOn(Schedulers.newThread())
                .subscribe((packageResult) -> {
                    Log.OnBoarding.i("AppUpdateHelper", "App update : " + packageResult);

                    ProvisionDataManager.setAppUpdateDeepLinkContents(packageResult);
                    // Empty contents means nothing to update, so the update type is reset to 0 and
                    // the version list is cleared.
                    if (packageResult.isEmpty()) {
                        ProvisionDataManager.setAppUpdateType(0);
                        ProvisionDataManager.setAppUpdateVersionList(null);
                    }
                    action.run();
                });
    }
}
