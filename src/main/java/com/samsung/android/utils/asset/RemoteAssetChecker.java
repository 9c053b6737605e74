/*
 * Starts a remote asset check in one of two ways. Without broadcast, the caller's bundle is marked
 * as internal and scheduled directly as job 1000 in this process. With broadcast, each package
 * that has a receiver for the assets-info action, with meta-data and guarded by the artifacts
 * permission, is sent an explicit check broadcast to its RemoteAssetCheckServiceTrigger. That
 * broadcast carries the bundle and a callback PendingIntent aimed at this package, and each
 * trigger then schedules the job in its own process.
 */
package com.samsung.android.utils.asset;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.utils.asset.scheduler.JobScheduleManager;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteAssetChecker {

    private static void startJob(Context context, Bundle bundle) {
        JobScheduleManager.schedule(context, 1000, bundle);
    }

    private static void broadcastCheck(Context context, Bundle bundle) {
        Intent query = new Intent("com.samsung.android.utils.asset.action.REMOTE_ASSETS_INFO");

        PackageManager pm = context.getPackageManager();
        // Searches receivers of the assets-info action in all installed packages; GET_META_DATA is
        // needed so that metaData is filled for the filter below.
        List<ResolveInfo> ririr = pm.queryBroadcastReceivers(query, PackageManager.GET_META_DATA);

        if (ririr.size() == 0) {
            Log.e("RemoteAssetChecker", "no services");
            return;
        }

        // filled from a parallel stream, so the set must be thread-safe
        Set<String> targetPackages = ConcurrentHashMap.newKeySet();
        ririr.parallelStream()
                .map(resolveInfo -> resolveInfo.activityInfo)
                .filter(activityInfo -> activityInfo.metaData != null)
                .filter(activityInfo -> "com.samsung.android.utils.permission.RECEIVE_REMOTE_ASSET_ARTIFACTS".equals(activityInfo.permission))
                .map(activityInfo -> activityInfo.packageName)
                .forEach(targetPackages::add);

        // Sends one broadcast per package, since the set has already merged packages that declare
        // several matching receivers.
        targetPackages.parallelStream().map(packageName -> {
                    Intent intent = new Intent("com.samsung.android.utils.asset.action.REMOTE_ASSETS_CHECK");
                    intent.setComponent(new ComponentName(packageName, RemoteAssetCheckServiceTrigger.class.getName()));
                    Log.d("RemoteAssetChecker", "target component >> " + intent.getComponent());

                    intent.putExtras(bundle);

                    Intent callbackIntent = new Intent("com.samsung.android.utils.asset.action.ASSET_UPDATE_RESULT");
                    callbackIntent.setPackage(context.getPackageName());

                    // Request code 111 with an extra-free intent to this package; from Android S a
                    // mutability flag must be given, so FLAG_MUTABLE is used there.
                    PendingIntent pi = PendingIntent.getBroadcast(context, 111, callbackIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
                    intent.putExtra("callback_pending_intent", pi);

                    return intent;
                })
                .forEach(intent -> context.sendBroadcast(intent));
    }

    public static void requestCheck(Context context, Bundle bundle) {
        dispatchCheck(context, bundle, false);
    }

    public static void dispatchCheck(Context context, Bundle bundle, boolean shouldBroadcast) {
        if (shouldBroadcast) {
            broadcastCheck(context, bundle);
        } else {
            // Written into the caller's own bundle. ServerResourceCheckJob reads it as its
            // internal flag, which widens its receiver search to all packages and makes it build
            // its own callback.
            bundle.putBoolean("from_transmitter", true);

            startJob(context, bundle);
        }
    }
}
