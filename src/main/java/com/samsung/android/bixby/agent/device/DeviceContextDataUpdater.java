/*
 * Reads the SmartThings cloud server and device cloud id from a content provider and caches them
 * in default shared preferences, where the getters read them back. updateSmartThingsData runs the
 * read on a new named thread. updateSmartThingsDataLocked is synchronized on the class, so
 * concurrent refreshes run one at a time. A missing row or a failed query stores empty strings,
 * and getters return "" when a key was never written.
 */
package com.samsung.android.bixby.agent.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.samsung.android.bixby.agent.common.log.Log;

import java.util.HashMap;

public class DeviceContextDataUpdater {

    private static final String DC_DATA_UPDATER_THREAD = "DC_DATA_UPDATER";

    public static void updateSmartThingsData(Context context) {
        // Each call starts a new thread, and the caller returns before the preferences are
        // updated.
        new Thread(() -> updateSmartThingsDataLocked(context), DC_DATA_UPDATER_THREAD).start();
    }

    /**
     * Static synchronized, so the lock is the class object and two refreshes cannot interleave
     * their query and write.
     */
    synchronized public static void updateSmartThingsDataLocked(Context context) {

        Log.CoreSvc.i("DeviceContextDataUpdater", "updateSmartThingsDataLocked");

        String cloudServer = "";
        String deviceCloudId = "";

        // Both queries hit this URI and differ only in the cloud_settings_key selection argument.
        Uri uri = Uri.parse("content://com.samsung.android.oneconnect.db.clouddb/cloud/cloudsettings");
        HashMap<String, String> map = new HashMap<>();

        // Try-with-resources closes both cursors on every path. A null cursor from the resolver is
        // skipped when closing, which is why the null checks below are still needed.
        try (
                Cursor cloudServerCursor = context.getContentResolver().query(uri, null, "cloud_settings_key=?", new String[] {"cloud_server"}, null); //NON-NLS
                Cursor deviceCloudIdCursor = context.getContentResolver().query(uri, null, "cloud_settings_key=?", new String[] {"device_cloud_id"}, null);
        ) {
            if (cloudServerCursor != null && cloudServerCursor.getCount() > 0) {
                // Only the first matching row is read.
                cloudServerCursor.moveToFirst();
                cloudServer = (cloudServerCursor.getString(cloudServerCursor.getColumnIndex("cloud_settings_value"))); //NON-NLS
                if (cloudServer != null) {
                    // The server value is lower-cased before caching, while the device id below is
                    // stored unchanged.
                    cloudServer = cloudServer.toLowerCase();
                } else {
                    cloudServer = "";
                }
            }

            if (deviceCloudIdCursor != null && deviceCloudIdCursor.getCount() > 0) {
                deviceCloudIdCursor.moveToFirst();
                deviceCloudId = (deviceCloudIdCursor.getString(deviceCloudIdCursor.getColumnIndex("cloud_settings_value")));
                if (deviceCloudId == null) {
                    deviceCloudId = "";
                }
            }
        } catch (RuntimeException e) {
            // A failure in either query resets both values, even one that was already read.
            Log.CoreSvc.e("DeviceContextDataUpdater", "Not able to get data from SmartThings: " + e.getMessage());
            cloudServer = "";
            deviceCloudId = "";
        }

        // Both keys are always written, so an empty result replaces any earlier cached value.
        map.put("SMART_THINGS_cloud_server", cloudServer);
        map.put("SMART_THINGS_device_cloud_id", deviceCloudId);

        updatePreference(context, map);
    }

    public static void updatePreference(Context context, HashMap<String, String> map) {
        // From updateSmartThingsDataLocked the map always holds two entries, so this guard only
        // affects other callers.
        if (map.isEmpty()) {
            return;
        } else if (PreferenceManager.getDefaultSharedPreferences(context) == null) {
            return;
        }

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        map.keySet().forEach(key -> {
            String value = map.get(key);
            editor.putString(key, value);
        });
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // getters in this process see the new values right away.
        editor.apply();
    }

    public static String getSmartThingsServer(Context context) {
        return getSmartThingsItem(context, "SMART_THINGS_cloud_server");
    }

    public static String getSmartThingsDeviceId(Context context) {
        return getSmartThingsItem(context, "SMART_THINGS_device_cloud_id"); //NON-NLS
    }

    public static String getSmartThingsItem(Context context, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return "";
        } else {
            // A key that was never written returns "", the same as a failed read.
            return sharedPreferences.getString(key, "");
        }
    }

}
