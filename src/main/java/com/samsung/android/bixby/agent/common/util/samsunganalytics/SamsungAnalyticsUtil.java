/*
 * Configures the analytics SDK lazily and sends payloads through it. sendLog runs each send on its
 * own new thread, which calls the synchronized initialize. initialize reads the provisioned
 * service id and applies it as the device id, registers the settings-preference keys from the
 * optional provider plus StatusLoggingPreferenceManager, and then marks the class initialized so
 * later calls return at once. setStatusLogPrefInfo must be called before the first successful
 * initialize for its entries to be registered, because the provider is read only during that one
 * setup.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.context.sdk.samsunganalytics.AnalyticsException;
import com.samsung.context.sdk.samsunganalytics.Configuration;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import java.util.Map;
import java.util.Set;

public class SamsungAnalyticsUtil {
    public interface StatusLogPrefInfo {
        Set<Map.Entry<String, String>> getStatusLogPrefInfo();
    }

    /**
     * Caller-supplied entries are added first, then each pair from StatusLoggingPreferenceManager.
     * customKeys must not be null because it is iterated directly.
     */
    public static void initSettingLog(Set<Map.Entry<String, String>> customKeys) {
        LogBuilders.SettingPrefBuilder settingPrefBuilder = new LogBuilders.SettingPrefBuilder();
        for (Map.Entry<String, String> curEntry : customKeys) {
            settingPrefBuilder.addKey(curEntry.getKey(), curEntry.getValue());
        }
        for (Pair<String, String> info : StatusLoggingPreferenceManager.getInfo()) {
            settingPrefBuilder.addKey(info.first, info.second);
        }
        SamsungAnalytics.getInstance().registerSettingPref(settingPrefBuilder.build());
    }

    public static void sendLog(Map<String, String> logData) {
        Thread thread = new Thread(() -> {
            // Before setup, a missing service id drops the log here instead of letting initialize
            // log an error on every send.
            if (!sIsInitialized && !ProvisionDataManager.hasServiceId()) {
                Log.Common.i(TAG,
                        "Do not SamsungAnalytics log while No ServiceId");
                return;
            }
            if (!initialize()) {
                return;
            }

            SamsungAnalytics.getInstance().sendLog(logData);
        });

        thread.setName("SamsungAnalyticsUtil_sendLog");
        thread.start();
    }

    /**
     * A failed attempt (empty service id or an AnalyticsException) leaves sIsInitialized false, so
     * the next call tries the whole setup again. The flag is set only at the end, after setting
     * registration.
     */
    public static synchronized boolean initialize() {
        if (sIsInitialized) {
            return true;
        }

        Log.Common.i(TAG, "initialize()+");

        String serviceId = ProvisionDataManager.getServiceId();
        if (TextUtils.isEmpty(serviceId)) {
            Log.Common.e(TAG,
                    "SamsungAnalytics could not be configured because serviceId is empty!!");
            return false;
        }

        Configuration sAConfiguration = new Configuration();
        sAConfiguration.setTrackingId("YOUR_TRACKING_ID");
        sAConfiguration.setVersion("10.0");
        sAConfiguration.enableUseInAppLogging(() -> true);
        sAConfiguration.setDeviceId(serviceId);

        try {
            SamsungAnalytics.setConfiguration(
                    (Application) (CommonContextHolder.getApplicationContext()), sAConfiguration);
        } catch (AnalyticsException e) {
            Log.Common.e(TAG, "AnalyticsException()-" + e.getMessage());
            return false;
        }

        // Setting keys are registered only after setConfiguration has succeeded, and only when a
        // provider was set.
        if (sStatusLogPrefInfo != null) {
            initSettingLog(sStatusLogPrefInfo.getStatusLogPrefInfo());
        }

        sIsInitialized = true;
        Log.Common.i(TAG, "initialize()-");
        return true;
    }

    /**
     * Runs on the caller's thread and may perform first-time setup; when setup fails, nothing is
     * deleted.
     */
    public static void deleteLogData() {
        if (initialize()) {
            SamsungAnalytics.getInstance().deleteLogData();
        }
    }

    public static void setStatusLogPrefInfo(StatusLogPrefInfo statusLogPrefInfo) {
        sStatusLogPrefInfo = statusLogPrefInfo;
    }

    private static final String TAG = "SamsungAnalyticsUtil";
    public static boolean sIsInitialized = false;
    public static StatusLogPrefInfo sStatusLogPrefInfo;
}
