/*
 * Supplies the home hub location id, preferring a value cached in the default shared preferences.
 * Otherwise it queries a content provider and caches the result on a separate thread. It returns
 * an empty string when the home hub feature is off.
 */
package com.samsung.android.bixby.agent.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

public class HomeHubLocationUpdater {

    private static final String LOCATION_ID = "locationId";

    /**
     * An empty cached value counts as missing, so a provider answer of "" is stored and the
     * provider is queried again on the next call. The save runs on its own thread, while the
     * freshly queried value is returned at once.
     */
    public static String getHomeHubLocationId(Context context) {
        if (!FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled()) {
            return "";
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return "";
        }
        String locationId = sharedPreferences.getString(LOCATION_ID, "");
        if (!TextUtils.isEmpty(locationId)) {
            LogModule.CoreSvc.info("HomeHubLocationUpdater", "cached locationId: " + locationId);
            return locationId;
        }

        LogModule.CoreSvc.error("HomeHubLocationUpdater", "no cached locationId");
        String newLocationId = queryHomeHubLocation(context);
        new Thread(() -> saveLocationId(context, newLocationId), "HOME_HUB_LOCATION_UPDATER").start();
        LogModule.CoreSvc.info("HomeHubLocationUpdater", "use locationId: " + newLocationId);
        return newLocationId != null ? newLocationId : "";
    }

    /**
     * Reads the location column of the first row only; no cursor, no rows, or a RuntimeException
     * from the resolver all give an empty string. try-with-resources closes the cursor.
     */
    private static String queryHomeHubLocation(Context context) {
        String locationId = "";
        Uri uri = Uri.parse("content://com.samsung.android.homehub.external.provider");
        try (Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{"location"}, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                locationId = cursor.getString(0);
                LogModule.CoreSvc.info("HomeHubLocationUpdater", "get locationId: " + locationId);
            } else {
                LogModule.CoreSvc.warn("HomeHubLocationUpdater", "failed to get locationId");
            }
        } catch (RuntimeException e) {
            LogModule.CoreSvc.error("HomeHubLocationUpdater", e.getMessage());
            locationId = "";
        }
        return locationId;
    }

    public static void saveLocationId(Context context, String locationId) {
        LogModule.CoreSvc.info("HomeHubLocationUpdater", "save locationId: " + locationId + " - start");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LOCATION_ID, locationId);
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply();
        LogModule.CoreSvc.info("HomeHubLocationUpdater", "save locationId - end");
    }
}
