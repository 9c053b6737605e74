/*
 * Handles the remote assets info broadcast. It parses the JSON artifacts extra with Gson, builds a
 * server-side resource from the first artifact and a LocalPdss from the app's pdss files
 * directory, and compares their versions. When the server resource orders after the local one and
 * is valid, it updates the pre_pdss_gen database from the resource map, starts a forced sync,
 * moves the file into the pdss directory and deletes the old local file. The outcome is reported
 * by sending the caller's PendingIntent with a result code and an intent carrying package,
 * version, module, locale and log extras.
 */
package com.samsung.pds.sync;

import app.resource.version.SemVersion;

import com.samsung.phoebus.utils.AppLog;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.samsung.android.phoebus.assets.data.response.Artifacts;
import com.samsung.pds.data.LocalPdss;
import com.samsung.pds.data.Resource;
import com.samsung.pds.func.MessageSupplier;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Locale;
import java.util.Optional;

import on.NonNullFilter;

import r.MapMath;

import rc.MapReader;

import wm.PhPausableRunnable;

import ym.Callback;

/**
 * Receives remote asset info and updates the local PDSS resource when a newer one is available.
 */
public class RemoteResourceUpdateReceiver extends BroadcastReceiver {
    static final String TAG = "RemoteResourceUpdateReceiver";
    /**
     * Set on each onReceive call before the handler runs, since handleRemoteAssetInfoUpdated reads
     * the files, cache and database directories and the package name from this field rather than
     * from a parameter.
     */
    public Context context;

    /**
     * Handles the remote asset info action; other actions are ignored.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            AppLog.log(TAG, "action is null in intent.");
            return;
        }
        this.context = context;
        switch (action) {
            case "com.samsung.android.utils.asset.action.REMOTE_ASSETS_INFO" :
                handleRemoteAssetInfoUpdated(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Applies the remote PDSS asset info carried by the intent and reports the result through its callback.
     * @param intent carrying the artifacts and the callback pending intent
     */
    private void handleRemoteAssetInfoUpdated(Intent intent) {
        String artifactsJson = intent.getStringExtra("artifacts");
        PendingIntent pendingIntent =
                intent.getParcelableExtra("callback_pending_intent");
        Intent resultIntent = new Intent();
        // Result codes as set below: 1001 stays when the server resource is newer but invalid or
        // an IOException occurs, 1000 follows a completed update, and 1002 means the local version
        // is not older.
        int resultCode = 1001;
        AppLog.log(TAG, "artifacts:" + artifactsJson);
        // Gson returns null for a null or empty JSON string, which the check below treats the same
        // as an empty array.
        Artifacts[] artifactsArray = new Gson().fromJson(artifactsJson, Artifacts[].class);
        try {
            if (artifactsArray == null || artifactsArray.length == 0) {
                AppLog.log(TAG, "artifactsArray:" + Arrays.toString(artifactsArray));
                return;
            }
            // Only the first artifact is used; any further entries are ignored.
            Artifacts artifacts = artifactsArray[0];

            File root = context.getFilesDir();
            File pdssFilesDir = new File(root, "pdss");

            Callback servRes = new Callback(artifacts, context.getCacheDir());
            Resource localRes = new LocalPdss(servRes.locale, pdssFilesDir);
            AppLog.debug(TAG, "localRes is valid " + localRes.isValid());
            // For an invalid local resource, a MessageSupplier is constructed for the server
            // locale and then discarded, and LocalPdss is rebuilt so that the version comparison
            // reads the directory state after that constructor ran.
            if (!localRes.isValid()) {
                new MessageSupplier(context, servRes.locale);
                localRes = new LocalPdss(servRes.locale, pdssFilesDir);
            }
            String messageFormat = "locale version : %s, server version : %s";
            String message = String.format(Locale.ENGLISH,
                    messageFormat, localRes.getVersionString(), servRes.getVersionString());
            AppLog.debug(TAG, message);
            resultIntent.putExtra("package_name", context.getPackageName());
            resultIntent.putExtra("patched_version", servRes.getVersionString());
            resultIntent.putExtra("patched_module", "ePDSS");
            resultIntent.putExtra("locale", servRes.locale.toLanguageTag());
            resultIntent.putExtra("patched_log", message);

            // A negative compareTo means the local resource orders before the server one; an equal
            // or newer local resource gives 1002 without touching any files.
            if (((SemVersion) localRes).compareTo(servRes) < 0) {
                if (servRes.isValid()) {
                    AppLog.debug(TAG, "Successfully Downloaded Asset File, v." + servRes.getVersionString());

                    NonNullFilter filter = new NonNullFilter();
                    // The database path must be set before update, which writes the map read from
                    // the server resource file for the Applications type and the server locale.
                    filter.databaseFile = context.getDatabasePath("pre_pdss_gen.db");
                    filter.update(PhPausableRunnable.Applications, servRes.locale,
                            MapReader.readMap(servRes.getResourceFile()));
                    AppLog.debug(TAG, "DB Updated. Start Sync");
                    /* start sync */
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("force_sync", true);
                    MapMath.startSync(context, 1001, servRes.locale, bundle);

                    /* Move to private path. */
                    Path path = servRes.getResourceFile().toPath();
                    // The file is moved only after its map has been read from the cache location;
                    // REPLACE_EXISTING overwrites a file with the same name in the pdss directory.
                    Files.move(path, pdssFilesDir.toPath().resolve(path.getFileName()),
                            StandardCopyOption.REPLACE_EXISTING);
                    /* Remove previous resource file */
                    Optional.ofNullable(localRes.getResourceFile())
                            .ifPresent(File::delete);
                    AppLog.debug(TAG, "Delete Old File");
                    resultCode = 1000;
                }
            } else {
                resultCode = 1002;
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.log(TAG, "Response got error : " + e.getMessage());
            resultIntent.putExtra("patched_log", e.getMessage());
        }
        try {
            pendingIntent.send(context, resultCode, resultIntent);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }
}
