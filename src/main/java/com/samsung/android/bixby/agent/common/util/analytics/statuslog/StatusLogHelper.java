/*
 * Keeps one status preference per registered setting in step with device settings and hands the
 * status ids to the analytics client. initialize, which needs a provision string and succeeds at
 * most once, loads the registry, registers an entry source that fills missing values and lists
 * status ids when the analytics client is set up, and subscribes to setting changes so logStatus
 * rewrites a status when its setting changes. Manual items are written only through
 * logManualStatus, and only after initialize.
 */
package com.samsung.android.bixby.agent.common.util.analytics.statuslog;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsEntries;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/*
    'Status Log'   stores the current status of each registered setting and
                   notification channel as a preference, keyed by its status log id.
 */

public class StatusLogHelper {
    /**
     * Written under the class lock in initialize but read without it in logManualStatus.
     */
    private static boolean initialized = false;
    /**
     * Empty until initialize runs, so lookups before then find nothing.
     */
    private static Map<String, StatusLogItem> registry = new HashMap<>();

    /**
     * Every item becomes an entry with the same key and its status id as value; SimpleEntry
     * equality compares both, so the set keeps one entry per distinct status id.
     */
    private static Set<Map.Entry<String, String>> buildStatusEntries() {
        final Set<Map.Entry<String, String>> entries = new HashSet<>();

        registry.forEach((key, value) -> entries.add(new AbstractMap.SimpleEntry<>("preference_bixby_common_settings", value.getKey())));

        return entries;
    }

    /**
     * Fills a status preference only when it is empty, except bixby_with_power_key, which is
     * rewritten each time; e.g. a stored ON for 9201 is kept while an empty 6211 is computed from
     * the locale.
     */
    private static void initPrefs() {
        LogModule.Common.debug("StatusLoggingHelper", "initStatusLogPrefs()");

        registry.forEach((key, value) -> {
            if (TextUtils.isEmpty(SettingsDataManager.getStringPreference(value.getKey())) || key.equals("bixby_with_power_key")) {
                final String statusId = value.getKey();
                final Object rawValue = value.getValue();

                LogModule.Common.debug("StatusLoggingHelper", "prefValue : " + rawValue);
                String statusVal = "";
                // Items without a getter return an empty string, so manual items are stored empty
                // instead of going through a converter; a String getter that returns empty is
                // handled the same way.
                if (!"".equals(rawValue)) {
                    statusVal = value.convert(rawValue);
                }

                LogModule.Common.debug("StatusLoggingHelper", "initStatusLog - " + statusId + " : " + statusVal);
                SettingsDataManager.putStringPreference(statusId, statusVal);
            }
        });
    }

    /**
     * Returns without setting the flag when there is no provision string, so a later call can
     * still initialize.
     */
    public synchronized static void initialize() {
        if (initialized) {
            return;
        }
        if (!ProvisionDataManager.hasProvisionString()) {
            return;
        }

        LogModule.Common.debug("StatusLoggingHelper", "initialize()");

        // Replaces the empty placeholder map; before this, lookups in logStatus and
        // logManualStatus find nothing.
        registry = StatusLogRegistry.getRegistry();

        // Runs when the analytics client initializes, so status values are filled just before the
        // entries are sent.
        AnalyticsEntries.setEntrySource(() -> {
            initPrefs();
            return buildStatusEntries();
        });

        // Each change carries the setting key and its new value; the key is cast to String and
        // looked up among registry keys in logStatus.
        SettingsDataManager.getPrimaryEntries()
            .subscribe(s -> {
                    logStatus((String) s.getKey(), s.getValue());
                },
                error -> LogModule.Common.error("StatusLoggingHelper", "initialize : " + error.getMessage()));

        // Set only after the subscription, so logManualStatus stays a no-op until setup is done.
        initialized = true;
    }

    /**
     * Ignores settings not in the registry and ManualType items, whose values come from
     * logManualStatus.
     */
    private static void logStatus(String key, Object value) {
        final StatusLogItem item = registry.get(key);
        if (item != null && item.getType() == StatusLogItem.StorageType.PreferenceType) {
            final String statusId = item.getKey();
            final String statusVal = item.convert(value);

            LogModule.Common.debug("StatusLoggingHelper", "logStatus - " + statusId + " : " + statusVal);

            SettingsDataManager.putStringPreference(statusId, statusVal);
        }
    }

    /**
     * Does not check the item type, so any registered key can be written this way; the supplier is
     * called only once the key is found.
     */
    public static void logManualStatus(final String key, StatusLogItem.ManualValueSupplier supplier) {
        if (!initialized) {
            return;
        }

        final StatusLogItem item = registry.get(key);
        if (item == null) {
            return;
        }

        final String statusId = item.getKey();
        final String statusVal = item.convert(supplier.get());

        LogModule.Common.debug("StatusLoggingHelper", "logStatusManual - " + statusId + " : " + statusVal);

        SettingsDataManager.putStringPreference(statusId, statusVal);
    }
}
