/*
 * Writes a one-line summary of selected settings to the Common log when a watched key changes.
 * logOnSettingChanged filters the primary settings entries to the six keys in loggedKeys and calls
 * logSettings for each match. logSettings runs on a new thread and does nothing if no cached
 * provision value exists. Otherwise it reads each preference, the gRPC host and a masked form of
 * that value into short labeled fields.
 */
package com.samsung.android.bixby.agent.common.logging;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.Arrays;
import java.util.List;

public class SettingsLogger {

    private static final List<String> loggedKeys = Arrays.asList(
            "bixby_locale",
            "feedback_voice_style",
            "voice_feedback_enable",
            "settings_personal_results",
            "allow_voice_data_review",
            "allow_voice_print_review"
    );


    // Keeps only the first and last five characters of the id.
    private static String maskId(String id) {
        // Expects at least five characters, and shorter input makes substring throw
        // StringIndexOutOfBoundsException; e.g. abcdefghij12345 becomes abcde---12345.
        int len = id.length();
        return id.substring(0, 5) + "---" + id.substring(len - 5, len);
    }

    public static void logSettings() {
        // Each call starts its own thread, so rapid changes give one line per change, in no
        // guaranteed order.
        new Thread(() -> {
            String eSid = ProvisionDataManager.getCachedProvisionValue();
            if (TextUtils.isEmpty(eSid)) return;
            String log = new StringBuilder()
                    .append("L:").append(SettingsDataManager.getStringPreference("bixby_locale"))
                    .append(", V:").append(SettingsDataManager.getStringPreference("feedback_voice_style"))
                    .append(", VF:").append(SettingsDataManager.getIntPreference("voice_feedback_enable"))
                    .append(", PR:").append(SettingsDataManager.getBooleanPreference("settings_personal_results"))
                    .append(", AVDR:").append(SettingsDataManager.getBooleanPreference("allow_voice_data_review"))
                    .append(", AVPR:").append(SettingsDataManager.getBooleanPreference("allow_voice_print_review"))
                    .append(", EP:").append(EndpointUtils.getGrpcHost())
                    .append(", SID:").append(maskId(eSid))
                    .toString();
            LogModule.Common.info("SettingLogger", log);
        }).start();
    }

    public static void logOnSettingChanged() {
        // Changes to any key outside loggedKeys produce no log line.
        SettingsDataManager.getPrimaryEntries().filter(entry -> loggedKeys.contains(entry.getKey()))
                .subscribe(entry -> logSettings());
    }

}
