/*
 * Lets other components check whether the app update service is running and send it a stop
 * request.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.contract.JobServiceContract;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

import java.util.List;

public class AppUpdateServiceCaller {
    public static boolean isUpdateInProgress(Context context) {
        final ActivityManager mgr =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mgr == null) {
            return false;
        }

        final List<ActivityManager.RunningServiceInfo> services =
                mgr.getRunningServices(Integer.MAX_VALUE);
        if (services == null || services.size() == 0) {
            return false;
        }

        for (ActivityManager.RunningServiceInfo service : services) {
            // Only the class name is compared, so any listed instance of the update service counts
            // as an update in progress.
            if (JobServiceContract.Service.APP_UPDATE.getClassName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void stopAppUpdateService(Context context) {
        // JobIntentService handles work one item at a time, so this stop is processed after any
        // work already queued for the service.
        Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.STOP_APP_UPDATE_SERVICE");
        LaunchUtils.startJobIntentService(context, JobServiceContract.Service.APP_UPDATE, intent);
    }
}
