/*
 * Turns a Bixby language-change broadcast into a work request for PlmUploadService. After null
 * checks on the intent, context, action and own package name, only the LANGUAGE_CHANGED action
 * with a non-empty "language" extra yields an explicit intent. That intent carries the
 * LANGUAGE_CHANGE action and the extra's value as "locale", and is handed to
 * PlmUploadService.enqueuePlmWork; any other action is logged as unsupported.
 */
package com.velrinor.upload.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.device.SyncLogger;

import com.samsung.svoice.sync.PlmUploadService;

public class BixbyClientEventReceiver extends BroadcastReceiver {

    private static final String tag = BixbyClientEventReceiver.class.getSimpleName();

    boolean registered = false;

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
        SyncLogger.verbose(tag, "Bixby Client Event Detected : " + action);

        String myPkg = context.getPackageName();
        if (myPkg == null) {
            SyncLogger.error(tag, "Null my pkgName");
            return;
        }
        if (myPkg.length() == 0) {
            SyncLogger.error(tag, "Empty my pkgName");
            return;
        }

        String langLocale = intent.getStringExtra("language");
        // A missing extra becomes empty, so the length check below rejects it along with an empty
        // value, but only on the language-change path.
        if (langLocale == null)
            langLocale = "";

        Intent enqIntent = null;
        if (action.equals("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED")) {
            if (langLocale.length() == 0) {
                SyncLogger.error(tag, "Un-recognizable langLocale");
                return;
            }
            SyncLogger.verbose(tag, "Bixby Client langRegion changed to : " + langLocale);

            enqIntent = new Intent();
            // The explicit component names this app's own package, so the work goes to this app's
            // service.
            enqIntent.setClassName(myPkg, "com.samsung.svoice.sync.PlmUploadService");
            enqIntent.setAction("com.velrinor.upload.LANGUAGE_CHANGE");
            enqIntent.putExtra("locale", langLocale);
        }

        if (enqIntent != null) {
            try {
                SyncLogger.verbose(tag, "enqueueWork");
                PlmUploadService.enqueuePlmWork(context, enqIntent);
            } catch (SecurityException e) {
                SyncLogger.error(tag, "SecurityException " + e.getMessage());
            }
        } else {
            SyncLogger.warn(tag, "Not Supported yet");
        }
    }

}
