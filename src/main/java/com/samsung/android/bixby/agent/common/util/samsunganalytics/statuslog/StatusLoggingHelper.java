/*
 * Mirrors selected settings into stored log strings that analytics status logging reads.
 * initialize runs once a service id is provisioned: it loads the StatusLog table, registers a
 * callback that seeds the stored values and reports which keys to read, and subscribes so that
 * each settings write passes through logStatus. logStatusManual stores values fetched on demand,
 * but only after initialization. All of this shares the static sStatusLogs map and the
 * sInitialized flag.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsStatusLog;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StatusLoggingHelper {

    private static final String TAG = "StatusLoggingHelper";

    /**
     * Keyed by the preference name that logStatus looks up, and each StatusLog gives the id its
     * log string is stored under. It starts empty, so lookups before initialize find nothing, and
     * initialize replaces the map wholesale.
     */
    public static Map<String, StatusLog> sStatusLogs = new HashMap<>();

    /**
     * Set only at the end of a successful initialize; it blocks repeat setup and makes
     * logStatusManual a no-op until then.
     */
    public static boolean sInitialized = false;

    /**
     * synchronized so two callers cannot both pass the flag check and subscribe twice. Without a
     * service id it returns with the flag still false, so a later call can retry.
     */
    public static synchronized void initialize() {
        if (!sInitialized) {
            if (!ProvisionDataManager.hasServiceId()) {
                return;
            }
            Log.Common.d(TAG, "initialize()");

            sStatusLogs = StatusLogValue.getStatusLogs();
            // The callback runs when the analytics side asks for pref info: it first refreshes the
            // stored log values, then returns the set of keys to read.
            SamsungAnalyticsStatusLog.setStatusLogPrefInfo(() -> {
                initStatusLogPrefs();
                return getStatusLogPrefInfo();
            });

            // Every settings write from the observable is routed to logStatus; keys with no
            // matching StatusLog are ignored there.
            SettingsDataManager.getSetDataObservable()
                    .subscribe(entry -> logStatus((String) entry.getKey(), entry.getValue()));
            sInitialized = true;
        }
    }

    /**
     * Writes a log string only for entries whose stored value is still empty, except the power-key
     * entry, which is rewritten on every call. It stores with setStringOnly rather than a normal
     * set, so these writes are presumably not re-emitted to the settings observer.
     */
    public static void initStatusLogPrefs() {
        Log.Common.d(TAG, "initStatusLogPrefs()");

        sStatusLogs.forEach((key, value) -> {
            if (TextUtils.isEmpty(SettingsDataManager.getString(value.getId())) ||
                    key.equals("bixby_with_power_key")) {
                String id = value.getId();
                Object prefValue = value.getPrefValue();
                Log.Common.d(TAG, "prefValue : " + prefValue);
                String logValue = "";
                // An empty-string pref value is stored as "" without calling toLogValue, so
                // converters never receive "".
                if (!"".equals(prefValue)) {
                    logValue = value.toLogValue(prefValue);
                }
                Log.Common.d(TAG, "initStatusLog - " + id + " : " + logValue);
                SettingsDataManager.setStringOnly(id, logValue);
            }
        });
    }

    /**
     * Returns one entry per StatusLog, each pairing the same preference-file name with that log's
     * id. The HashSet collapses entries whose ids are equal.
     */
    public static Set<Map.Entry<String, String>> getStatusLogPrefInfo() {
        Set<Map.Entry<String, String>> res = new HashSet<>();
        sStatusLogs.forEach((key, value) -> {
            res.add(new AbstractMap.SimpleEntry<>("preference_bixby_common_settings", value.getId()));
        });
        return res;
    }

    /**
     * Only PreferenceType entries are updated from settings changes; other types reach storage
     * through logStatusManual. An unknown prefName leaves storage untouched.
     */
    public static void logStatus(String prefName, Object newValue) {
        StatusLog statusLog = sStatusLogs.get(prefName);
        if (statusLog != null && statusLog.getType() == StatusLog.StatusLogType.PreferenceType) {
            String id = statusLog.getId();
            String logValue = statusLog.toLogValue(newValue);
            Log.Common.d(TAG, "logStatus - " + id + " : " + logValue);
            SettingsDataManager.setStringOnly(id, logValue);
        }
    }

    /**
     * Works for any StatusLog type. The getter is called only when initialized and the key exists,
     * and its result goes through the same toLogValue conversion as in logStatus.
     */
    public static void logStatusManual(String key, StatusLog.ActiveValueGetter activeValueGetter) {
        if (!sInitialized) {
            return;
        }

        StatusLog statusLog = sStatusLogs.get(key);
        if (statusLog == null) {
            return;
        }

        String id = statusLog.getId();
        String logValue = statusLog.toLogValue(activeValueGetter.get());
        Log.Common.d(TAG, "logStatusManual - " + id + " : " + logValue);
        SettingsDataManager.setStringOnly(id, logValue);
    }
}
