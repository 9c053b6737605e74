/*
 * Receives the check-request broadcast and turns it into a scheduled background job. When the
 * action matches, the intent's extras are handed to JobScheduleManager as job type 1000, which
 * AssetCheckJobService later runs as a ServerResourceCheckJob in this process. On non-user builds
 * it also logs the app's standby bucket.
 */
package com.samsung.android.utils.asset;

import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.samsung.android.utils.asset.scheduler.JobScheduleManager;

public class RemoteAssetCheckServiceTrigger extends BroadcastReceiver {

    /**
     * True for any build type other than user, such as userdebug or eng.
     */
    private static final boolean isDebugBuild = !"user".equalsIgnoreCase(Build.TYPE);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (isDebugBuild) {
            UsageStatsManager usm = context.getSystemService(UsageStatsManager.class);
            int standbyBucket = usm.getAppStandbyBucket();
            Log.e("RemoteAssetCheckServiceTrigger", "Current App Standby Bucket : " + standbyBucket);
        }

        if ("com.samsung.android.utils.asset.action.REMOTE_ASSETS_CHECK".equals(action)) {
            boolean scheduled = JobScheduleManager.schedule(context, 1000, intent.getExtras());

            Log.d("RemoteAssetCheckServiceTrigger", "1000 scheduled : " + scheduled);
        }

        Log.d("RemoteAssetCheckServiceTrigger", "done " + action);
    }
}
