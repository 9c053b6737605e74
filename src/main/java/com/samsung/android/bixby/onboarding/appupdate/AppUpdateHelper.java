/*
 * Starts app update work from onboarding. It builds store deep-link contents for package lists on
 * new RxJava threads, stores them through ProvisionDataManager, and starts the app update job
 * service. startMultipleAppUpdate reads the pending list from the provisioning repository, saves
 * the contents, clears the update type and version list when the result is empty, and then runs
 * the caller's action. The remaining methods pass work on to LaunchUtils or
 * AppUpdateServiceCaller.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.contract.JobServiceContract;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.stub.StubUtils;
import com.samsung.android.bixby.onboarding.model.Injection;
import com.samsung.android.bixby.onboarding.model.ProvisioningRepository;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateHelper {
    /**
     * Builds the deep-link contents on a new thread, stores them, then runs action on that same
     * thread. If building the contents throws, action still runs, so the caller's flow ends.
     */
    public static void startMultipleAppUpdate(Context context, Action action) {
        Single.fromCallable(() -> {
            // The repository lookup runs inside the callable, so it also runs on the new thread
            // and not on the caller's.
            ProvisioningRepository provisioningRepository = Injection.provideProvisioningRepository();
            return StubUtils.createMultipleAppUpdateContents(context, provisioningRepository.getAppUpdateList());
        }).subscribeOn(Schedulers.newThread())
                .subscribe((packageResult) -> {
                    Log.OnBoarding.i("AppUpdateHelper", "App update : " + packageResult);

                    // Stored even when empty, so an empty result replaces earlier contents.
                    ProvisionDataManager.setAppUpdateDeepLinkContents(packageResult);
                    // An empty result means nothing to update, so type 0 and a null version list
                    // are stored to match it.
                    if (packageResult.isEmpty()) {
                        ProvisionDataManager.setAppUpdateType(0);
                        ProvisionDataManager.setAppUpdateVersionList(null);
                    }
                    action.run();
                }, (throwable) -> {
                    Log.OnBoarding.i("AppUpdateHelper", "App update failed : " + throwable);
                    action.run();
                });
    }

    /** Hands the install result to AppUpdateService under "update_result". */
    public static void startAppUpdateService(Context context, String action, int result) {
        Log.OnBoarding.i("AppUpdateHelper", "startAppUpdateService action : " + action);
        Intent intent = new Intent(action);
        intent.putExtra("update_result", result);
        LaunchUtils.startJobIntentService(context, JobServiceContract.Service.APP_UPDATE, intent);
    }

    /** With no action, AppUpdateService starts over from the stored update list. */
    public static void startAppUpdateMain(Context context) {
        LaunchUtils.startJobIntentService(context, JobServiceContract.Service.APP_UPDATE);
    }

    /** Opens the store's update screen for the given packages; the contents are built off the main thread. */
    public static void startSingleAppUpdate(Context context, List<String> packageNames) {
        // The given names are turned into contents directly, without reading the provisioning
        // repository or storing anything.
        Single.fromCallable(() -> StubUtils.createMultipleAppUpdateContents(context, packageNames))
                .subscribeOn(Schedulers.newThread())
                .subscribe((contents) -> {
                    Log.OnBoarding.i("AppUpdateHelper", "Single app update : " + contents);
                    // The store is opened only when at least one package yields contents.
                    if (!contents.isEmpty()) {
                        StubUtils.startMultipleAppUpdate(new ArrayList<>(contents));
                    }
                }, (throwable) -> Log.OnBoarding.i("AppUpdateHelper", "Single app update failed : " + throwable));
    }

    /**
     * Decided entirely by AppUpdateServiceCaller.
     */
    public static boolean isServiceRunning(Context context) {
        return AppUpdateServiceCaller.isUpdateInProgress(context);
    }

    public static void stopAppUpdateService(Context context) {
        AppUpdateServiceCaller.stopAppUpdateService(context);
    }
}
