/*
 * Runs app updates one package at a time as background work. A plain work request loads the
 * package list from the provisioning repository into the static queue, and each package goes to
 * AppUpdateManager with this service as the callback. A result comes in through that callback or
 * an INSTALL_PACKAGE_RESULT intent, and it either moves on to the next package, saving the
 * remaining names back to the repository, or ends the run. Ending broadcasts a local
 * APP_UPDATE_COMPLETE intent and cancels notifications, and a STOP action ends the run as 33 after
 * showing a completion notice.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.contract.JobServiceContract;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.onboarding.R;
import com.samsung.android.bixby.onboarding.model.Injection;
import com.samsung.android.bixby.onboarding.model.ProvisioningRepository;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AppUpdateService extends JobIntentService implements AppUpdateManager.UpdateCallback {
    /**
     * Shared by every instance and callback, and replaced on each queueRequest, so updateResult
     * depends on a list having been queued earlier.
     */
    public static LinkedList<String> sDownloadQueue;
    public ProvisioningRepository mProvisioningRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        mProvisioningRepository = Injection.provideProvisioningRepository();
    }

    @Override
    public void onResult(int result) {
        Log.OnBoarding.i("AppUpdateService", "onUpdateResultReceived, result : " + result);

        updateResult(result);
    }

    @Override
    public void onHandleWork(Intent intent) {
        Log.OnBoarding.i("AppUpdateService", "onHandleWork : " + intent.getAction());

        if ("com.samsung.android.bixby.onboarding.action.STOP_APP_UPDATE_SERVICE".equals(intent.getAction())) {
            showCompleteNotification();
            finalize(33);
        } else if ("com.samsung.android.bixby.onboarding.action.INSTALL_PACKAGE_RESULT".equals(intent.getAction())) {
            // An intent without the extra falls back to 34, which ends the run without advancing.
            updateResult(
                    intent.getIntExtra("update_result", 34));
        } else {
            queueRequest(mProvisioningRepository.getAppUpdateList());
        }
    }

    public final void queueRequest(List<String> packageNames) {
        // The queue is replaced before the empty check, so an empty or null list also drops any
        // names left from an earlier run.
        sDownloadQueue = new LinkedList<>();

        ArrayList<String> names = (ArrayList<String>) packageNames;
        if (names == null || names.isEmpty()) {
            finalize(34);
            return;
        }
        sDownloadQueue.addAll(names);
        // Only the first package is requested here; each later one is requested from updateResult
        // after the previous result arrives.
        handleRequest();
    }

    public final void showCompleteNotification() {
        AppUpdateNotificationManager.getInstance(this)
                .setNotification(20, getPackageName());

        // onHandleWork runs on a worker thread, so the toast is posted to the main looper.
        new Handler(getMainLooper()).post(() -> Toast.makeText(
                getApplicationContext(),
                R.string.onboarding_provision_appupdate_complete,
                Toast.LENGTH_SHORT)
                .show());
    }

    public final void updateResult(int result) {
        Log.OnBoarding.i("AppUpdateService", "updateResult : " + result);
        // Any result but 33 stops the run. For example, with queue [a,b,c], a 33 for a saves [b,c]
        // and requests b; a 34 for b then finalizes, and the repository keeps [b,c].
        if (result != 33) {
            finalize(result);
            return;
        }

        if (sDownloadQueue.isEmpty()) {
            finalize(33);
        } else {
            // The list is saved before polling, so the package about to be requested stays in the
            // stored list until its own result arrives.
            mProvisioningRepository.setAppUpdateList(new ArrayList<>(sDownloadQueue));
            handleRequest();
        }
    }

    public final void handleRequest() {
        String packageName = sDownloadQueue.poll();
        requestUpdate(packageName);
    }

    public final void requestUpdate(String packageName) {
        AppUpdateManager.getInstance(this).startAppUpdate(packageName, this);
    }

    public final void finalize(int result) {
        Log.OnBoarding.i("AppUpdateService", "finalize : " + result);
        // Only 33 clears the stored update type, package list and version list and starts the
        // version refresh; other results leave them in place.
        if (result == 33) {
            com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager.setAppUpdateType(0);
            mProvisioningRepository.setAppUpdateList(null);
            com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager.setAppUpdateVersionList(null);
            updateAppVersion();
        }
        // The broadcast and notification cleanup happen for every result.
        sendUpdateResult(result);
        release(this);
    }

    public final void updateAppVersion() {
        LaunchUtils.startJobIntentService(
                getApplicationContext(), JobServiceContract.Service.APP_VERSION_UPDATE);
    }

    public final void sendUpdateResult(int result) {
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.APP_UPDATE_COMPLETE");
        // Receivers get a boolean rather than the code, true only for 33.
        intent.putExtra("update_result",
                result == 33);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public final void release(Context context) {
        AppUpdateNotificationManager.getInstance(context).cancelNotifications();
    }
}
