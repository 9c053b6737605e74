package com.samsung.android.bixby.agent.common.util.analytics;

import android.app.Application;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.experiment.ExperimentType;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.statuslog.StatusLogEvent;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import app.analytics.TrackerConfig;
import app.analytics.PreferenceSetBuilder;
import app.analytics.AnalyticsClient;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Holds one analytics client for the process. It is set up lazily by the first sendLog or flush
 * that finds a service id.
 */
public class AnalyticsUtil {
    /**
     * Provides a set of entries to be sent as preference data.
     */
    public interface EntryProvider {
        Set<Map.Entry<String, String>> getEntries();
    }

    private static EntryProvider entryProvider;
    /**
     * Set only inside the synchronized ensureInitialized and never reset to false.
     */
    private static boolean initialized;

    public static void flush() {
        // Does nothing while no service id is cached, because setup fails then.
        if (ensureInitialized()) {
            AnalyticsClient.getInstance().dispatch();
        }
    }

    /**
     * Joins a map of key-value pairs into a single string using separators.
     *
     * @param params      the parameters to join
     * @param unitSep     the separator between each key and value
     * @param groupSep    the separator between each key-value pair
     * @return the joined string
     */
    public static String joinParams(final Map<String, String> params, final String unitSep, final String groupSep) {
        // Nothing is escaped, so keys and values must not contain either separator. Pair order
        // follows the map's iteration order. An empty map gives "".
        return params.entrySet().stream()
            .map(it -> String.format("%s%s%s", it.getKey(), unitSep, it.getValue()))
            .collect(Collectors.joining(groupSep));
    }

    /**
     * Sends analytics entries as a preference set.
     */
    private static void sendEntries(final Set<Map.Entry<String, String>> entries) {
        final PreferenceSetBuilder builder = new PreferenceSetBuilder();
        for (final Map.Entry<String, String> entry : entries) {
            builder.addSetting(entry.getKey(), entry.getValue());
        }

        // Every StatusLogEvent is added after the supplied entries, each under its own log group.
        for (StatusLogEvent statusLog : StatusLogEvent.values()) {
            builder.addSetting(statusLog.getLogGroup(), statusLog.getStatusLogId());
        }

        AnalyticsClient.getInstance().setPreferences(builder.getPreferences());
    }

    /**
     * Lazily configures and initializes the Samsung Analytics client.
     *
     * @return {@code true} if the client is initialized successfully, {@code false} otherwise.
     */
    private static synchronized boolean ensureInitialized() {
        // Once set up, later calls skip everything below, so a new service id or entry provider is
        // not picked up.
        if (initialized) {
            return true;
        }
        LogModule.Common.info("SamsungAnalyticsUtil", "initialize()+");

        final String serviceId = ProvisionDataManager.getCachedProvisionValue();
        // initialized stays false here, so the next send or flush retries the whole setup.
        if (TextUtils.isEmpty(serviceId)) {
            LogModule.Common.error("SamsungAnalyticsUtil", "SamsungAnalytics could not be configured because serviceId is empty!!");
            return false;
        }

        // Configure and initialize Samsung Analytics.
        final TrackerConfig trackerConfig = new TrackerConfig()
            .setTrackingId("YOUR_TRACKING_ID")
            .setAppName("10.0")
            .setDispatcher(() -> {
                // The setting is read each time this supplier runs, not once at configuration.
                if (ProvisionDataManager.isChinaAnalysisEnabled()) {
                    // Follow the saved chn_samsung_analysis setting
                    return SettingsDataManager.getBooleanPreference("chn_samsung_analysis");
                }

                return true;
            })
            .setAppId(serviceId);

        AnalyticsClient.setConfiguration((Application) ContextHolder.getContext(), trackerConfig);

        if (entryProvider != null) {
            // getEntries runs while this class's lock is held, on whichever thread first
            // initializes.
            sendEntries(entryProvider.getEntries());
        }

        // Set before requestAssignments2, so a failure there does not cause the client setup to
        // run again.
        initialized = true;

        ExperimentType.requestAssignments(ContextHolder.getContext());

        LogModule.Common.info("SamsungAnalyticsUtil", "initialize()-");
        return true;
    }

    /**
     * Sends a log payload via Samsung Analytics.
     * <p>
     * If Samsung Analytics is not yet initialized and there is no ServiceId,
     * this will be ignored.
     *
     * @param map The log entries to send.
     */
    public static void sendLog(final Map<String, String> map) {
        // Each call starts its own thread, so the order between two sends is not fixed.
        final Thread t = new Thread(() -> {
            // Check for serviceId only on the first attempt.
            // On subsequent attempts, the `ensureInitialized()` will just return `true`.
            if (!initialized && !ProvisionDataManager.hasProvisionString()) {
                LogModule.Common.info("SamsungAnalyticsUtil", "Do not SamsungAnalytics log while No ServiceId");
                return;
            }

            // ensureInitialized is synchronized, so concurrent first sends set the client up only
            // once.
            if (ensureInitialized()) {
                AnalyticsClient.getInstance().sendHit(map);
            }
        });
        t.setName("SamsungAnalyticsUtil_sendLog");
        t.start();
    }

    /**
     * Sets the preference entry provider used while configuring the SA client.
     */
    public static void setEntryProvider(final EntryProvider entryProvider) {
        // Must be set before the first successful initialization. A provider set later is never
        // read.
        AnalyticsUtil.entryProvider = entryProvider;
    }
}
