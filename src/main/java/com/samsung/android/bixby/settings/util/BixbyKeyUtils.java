/*
 * Builds user-facing text for the hardware key settings: a torch label in the device locale, and a
 * summary of what the key currently does, read from stored preferences.
 */
package com.samsung.android.bixby.settings.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.StringResources;

public class BixbyKeyUtils {
    /**
     * Resolves the string through a configuration context set to DeviceInfoUtils' locale, so the
     * label follows that locale even when the passed context's resources use another one.
     */
    public static String getTorchShortcutLabel(Context context) {
        Configuration configuration = new Configuration();
        configuration.setLocale(DeviceInfoUtils.getLocale());
        return context.createConfigurationContext(configuration).getString(StringResources.bixby_key_shortcut_torch);
    }

    public static String getBixbyKeyShortcutSummary(Context context) {
        int keyType;
        boolean keyEnabled;
        // Value 0 reads the double-press settings and 1 the single-press ones. Any other value
        // also reads the single-press settings but matches neither branch below, so it ends in the
        // single-press default string.
        int accessVoiceMain = SettingsDataManager.getIntPreference(context, "access_voice_main");
        if (accessVoiceMain == 0) {
            keyType = SettingsDataManager.getIntPreference(context, "custom_double_bixby_key_type");
        } else {
            keyType = SettingsDataManager.getIntPreference(context, "custom_single_bixby_key_type");
        }
        if (accessVoiceMain == 0) {
            keyEnabled = SettingsDataManager.getBooleanPreference(context, "custom_double_bixby_key_state");
        } else {
            keyEnabled = SettingsDataManager.getBooleanPreference(context, "custom_single_bixby_key_state");
        }
        int summaryResId = -1;
        String actionName = null;
        // For double press, type 3 reads an app name and type 5 a quick command. Other types leave
        // actionName null.
        if (accessVoiceMain == 0 && keyEnabled) {
            if (keyType == 3) {
                actionName = SettingsDataManager.getStringPreference(context, "custom_bixby_key_app_double_press_name");
                summaryResId = StringResources.settings_bixby_key_main_summary_single_bixby_double_app;
            } else if (keyType == 5) {
                actionName = SettingsDataManager.getStringPreference(context, "custom_bixby_key_quick_command_double_press");
                summaryResId = StringResources.settings_bixby_key_main_summary_single_bixby_double_qc;
            }
        } else if (accessVoiceMain == 1 && keyEnabled) {
            if (keyType == 2) {
                actionName = SettingsDataManager.getStringPreference(context, "custom_bixby_key_app_single_press_name");
                summaryResId = StringResources.settings_bixby_key_main_summary_double_bixby_single_app;
            } else if (keyType == 4) {
                actionName = SettingsDataManager.getStringPreference(context, "custom_bixby_key_quick_command_single_press");
                summaryResId = StringResources.settings_bixby_key_main_summary_double_bixby_single_qc;
            }
        }
        // actionName is set only together with summaryResId, so a non-empty actionName always has a valid format
        // resource. An empty or missing name falls back to the defaults below.
        if (!TextUtils.isEmpty(actionName)) {
            // Example: accessVoiceMain 1, key enabled, type 2 and app name "Camera" fill the
            // single-app format string with "Camera".
            return String.format(context.getString(summaryResId), actionName);
        }
        // Reached when no action name was found. Value 1 gets the double-press default, and every
        // other value gets the single-press one.
        if (accessVoiceMain == 1) {
            return context.getString(StringResources.settings_bixby_key_double_press_to_open_bixby);
        }
        return context.getString(StringResources.settings_bixby_key_single_press_to_open_bixby);
    }
}
