/*
 * Keeps the SmartThings server environment and device cloud id in the default shared preferences
 * and refreshes them in the background. Readers get the stored values directly, with "" for a
 * missing id and "prd" for a missing server. A refresh starts a new thread that takes the class
 * lock in updateLocked. Depending on a feature flag, it then either asks the cloud through
 * AttributeUpdateDelegator or reads the SmartThings content provider, and saves what it gets.
 */
package com.samsung.android.bixby.agent.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.samsung.android.bixby.agent.common.attribute.AttributeUpdateDelegator;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import java.util.HashMap;

public class SmartThingsDataUpdater {

    private static final String SMART_THINGS_CLOUD_SERVER = "SMART_THINGS_cloud_server";
    private static final String SMART_THINGS_DEVICE_CLOUD_ID = "SMART_THINGS_device_cloud_id";


    /**
     * Returns "" when there is no preferences object or no stored value, so a missing key reads as
     * empty.
     */
    private static String getPreferenceString(Context context, String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences == null) {
            return "";
        }
        return sharedPreferences.getString(key, "");
    }

    public static String getDeviceCloudId(Context context) {
        return getPreferenceString(context, SMART_THINGS_DEVICE_CLOUD_ID);
    }

    /**
     * Nothing stored, or "" stored, gives "prd"; a stored "abc" gives "abc".
     */
    public static String getCloudServer(Context context) {
        String serverValue = getPreferenceString(context, SMART_THINGS_CLOUD_SERVER);
        return "".equals(serverValue) ? "prd" : serverValue;
    }

    /**
     * An empty map writes nothing. All entries go into one editor and are applied together, so
     * both keys change in memory at the same moment.
     */
    private static void savePreferences(Context context, HashMap<String, String> settingsMap) {
        if (settingsMap.isEmpty()) {
            return;
        }
        if (PreferenceManager.getDefaultSharedPreferences(context) == null) {
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        settingsMap.keySet().forEach(key -> {
            String value = settingsMap.get(key);
            editor.putString(key, value);
        });
        editor.apply();
    }

    /**
     * Returns immediately and the refresh finishes later, so values read right after this call may
     * still be the old ones. Each call starts a new thread.
     */
    public static void refreshSmartThingsData(Context context) {
        new Thread(() -> updateLocked(context), "DC_DATA_UPDATER").start();
    }

    /**
     * Synchronized so that refreshes from several threads run one after another. In the cloud
     * branch the lock covers only starting the query; the result is handled later on an Rx io
     * thread, outside the lock.
     */
    private static synchronized void updateLocked(Context context) {
        LogModule.CoreSvc.info("DeviceContextDataUpdater", "updateSmartThingsDataLocked");
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            updateFromCloud(context);
        } else {
            updateFromContentProvider(context);
        }
    }

    /**
     * Only a successful result is saved; a failed result is dropped and an error is only logged,
     * so the stored values stay as they were. A null env leaves the stored server unchanged, while
     * the device id is always written.
     */
    private static void updateFromCloud(Context context) {
        AttributeUpdateDelegator.queryThingsInfo(context)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(result -> {
                            if (result.isSuccessful()) {
                                // On received from cloud
                                HashMap<String, String> settingsMap = new HashMap<>();

                                String serverValue = result.getEnv();
                                String deviceId = result.getDeviceId();

                                LogModule.CoreSvc.info("DeviceContextDataUpdater", "serverValue: " + serverValue + " deviceId: " + deviceId);
                                if (serverValue != null) {
                                    settingsMap.put(SMART_THINGS_CLOUD_SERVER, serverValue);
                                }
                                settingsMap.put(SMART_THINGS_DEVICE_CLOUD_ID, deviceId);
                                // Save to preference
                                savePreferences(context, settingsMap);
                            }
                        },
                        throwable -> // Couldn't get result
                                LogModule.CoreSvc.error("DeviceContextDataUpdater",
                                        "Error on getting Things info: " + throwable.getMessage())
                );
    }

    /**
     * Runs two queries on the same URI, one for each cloud_settings_key, and reads
     * cloud_settings_value from the first row of each. Both keys are always written afterwards, so
     * a missing row or a failure replaces earlier values with "", and the empty server then reads
     * back as "prd".
     */
    private static void updateFromContentProvider(Context context) {
        String serverValue = "";
        String deviceId = "";
        HashMap<String, String> settingsMap = new HashMap<>();

        Uri uri = Uri.parse("content://com.samsung.android.oneconnect.db.clouddb/cloud/cloudsettings");

        try (Cursor serverValueCursor = context.getContentResolver()
                .query(uri, null, "cloud_settings_key=?",
                        new String[]{"cloud_server"}, null);
             Cursor deviceIdCursor = context.getContentResolver()
                     .query(uri, null, "cloud_settings_key=?",
                             new String[]{"device_cloud_id"}, null);) {

            if (serverValueCursor != null && serverValueCursor.getCount() > 0) {
                serverValueCursor.moveToFirst();
                serverValue = serverValueCursor.getString(serverValueCursor.getColumnIndex("cloud_settings_value"));
                if (serverValue != null) {
                    // Lower-cases the server, so "PRD" becomes "prd" and matches the default used
                    // by getCloudServer.
                    serverValue = serverValue.toLowerCase();
                } else {
                    serverValue = "";
                }
            }

            if (deviceIdCursor != null && deviceIdCursor.getCount() > 0) {
                deviceIdCursor.moveToFirst();
                deviceId = deviceIdCursor.getString(deviceIdCursor.getColumnIndex("cloud_settings_value"));
                if (deviceId == null) {
                    deviceId = "";
                }
            }
        } catch (RuntimeException e) {
            LogModule.CoreSvc.error("DeviceContextDataUpdater", "Not able to get data from SmartThings: " + e.getMessage());
            // Any failure leaves both values empty
            serverValue = "";
            deviceId = "";
        }

        LogModule.CoreSvc.info("DeviceContextDataUpdater", "serverValue: " + serverValue + " deviceId: " + deviceId);

        settingsMap.put(SMART_THINGS_CLOUD_SERVER, serverValue);
        settingsMap.put(SMART_THINGS_DEVICE_CLOUD_ID, deviceId);
        savePreferences(context, settingsMap);
    }

}
