/*
 * Marks the contacts sync domain dirty when a broadcast names the contacts provider package.
 * onReceive acts only once a positive latest active time is stored. It takes the package name from
 * the intent's data URI and passes it to markPackageDirty, which sets the flag through
 * SyncDirtyFlags.
 */
package com.velrinor.upload.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.device.SyncLogger;
import app.prefs2.PlmSharedPreference;

import java.util.ArrayList;

public class PackageDataMonitor extends BroadcastReceiver {

    private static final String tag = PackageDataMonitor.class.getSimpleName();

    private void markPackageDirty(Context context, String pkgName) {

        if (pkgName == null || pkgName.isEmpty()) {
            SyncLogger.debug(tag, "Invalid package name");
            return;
        }


        SyncDirtyFlags dirty = SyncDirtyFlags.getInstance();
        ArrayList<Integer> integerList = new ArrayList<>();

        // Only this package maps to a domain, 3; any other name leaves the list empty, so nothing
        // is marked.
        if (pkgName.equals("com.android.providers.contacts")) {
            integerList.add(3);
        }

        for(Integer flag : integerList) {
            SyncLogger.debug(tag, "marking dirty for : " + flag);
            dirty.markDirty(context, flag);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SyncLogger.debugInfo(tag, "PLM DEBUG : Inside onReceive of PackageDataMonitor");

        if(PlmSharedPreference.getLatestActiveTime(context) > 0L) {

            Uri uri = intent.getData();
            if (uri != null) {
                // For a URI such as package:com.android.providers.contacts this yields
                // com.android.providers.contacts.
                String packageName = uri.getSchemeSpecificPart();
                SyncLogger.debug(tag, "obtained package name for DATA_CLEARED : " + packageName);
                markPackageDirty(context, packageName);
            } else {
                SyncLogger.debugInfo(tag, "no data info present in received intent");
            }
        }
    }
}
