/*
 * Turns a Samsung account sign-out broadcast into a WIPE_ALL work request for PlmUploadService. It
 * rejects a null intent, context or action and a null or empty own package name. Then, only for
 * the SIGNOUT_COMPLETED action, it builds an explicit intent to the service in this app's package
 * and hands it to PlmUploadService.enqueuePlmWork.
 */
package com.velrinor.upload.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.device.SyncLogger;

import com.samsung.svoice.sync.PlmUploadService;

public class SamsungAccountSignOutReceiver extends BroadcastReceiver {

    private static final String tag = SamsungAccountSignOutReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            SyncLogger.error(tag, "onReceive::Null intent");
            return;
        }
        if (context == null) {
            SyncLogger.error(tag, "onReceive::Null context");
            return;
        }


        String action = intent.getAction();
        if (action == null) {
            SyncLogger.error(tag, "Null intent action");
            return;
        }

        // Logged for any non-null action, before the action itself is checked below.
        SyncLogger.debugInfo(tag, "Samsung account signed out event Detected");

        String myPkg = context.getPackageName();
        if (myPkg == null) {
            SyncLogger.error(tag, "Null my pkgName");
            return;
        }
        if (myPkg.length() == 0) {
            SyncLogger.error(tag, "Empty my pkgName");
            return;
        }

        Intent enqIntent = null;
        if (action.equals("com.samsung.account.SAMSUNGACCOUNT_SIGNOUT_COMPLETED")) {

            // No extras are added; only the component and the WIPE_ALL action are set.
            enqIntent = new Intent();
            enqIntent.setClassName(myPkg, "com.samsung.svoice.sync.PlmUploadService");
            enqIntent.setAction("com.velrinor.upload.WIPE_ALL");
        }

        if (enqIntent != null) {
            try {
                SyncLogger.debugInfo(tag, "onReceive ->enqueueWork");
                PlmUploadService.enqueuePlmWork(context, enqIntent);
            } catch (SecurityException e) {
                // A SecurityException from enqueuing is logged at debug level and swallowed.
                SyncLogger.debug(tag, "SecurityException " + e.getMessage());
            }
        } else {
            SyncLogger.warn(tag, "Not Supported yet");
        }
    }
}
