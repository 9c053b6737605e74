/*
 * Defines the status-log items for the assistant's settings and the converters that turn raw
 * setting values into logged strings. Each get...Log factory builds a new StatusLog that pairs an
 * id with a converter. Setting-backed items also get a getter that reads SettingsDataManager or a
 * device helper; the rest are manual. A static block, run once when the class loads, registers one
 * item per setting name in sStatusLogs, which getStatusLogs returns as the shared live map.
 */
package com.samsung.android.bixby.agent.common.util.samsunganalytics.statuslog;

import android.content.Context;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.PowerKeyMappingUtils;
import com.samsung.android.bixby.agent.common.util.SettingLanguageHelper;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;

import java.util.HashMap;
import java.util.Map;

public class StatusLogValue {

    public static String convertVoiceStyleCodeToLogValue(String code) {
        return SettingLanguageHelper.getVoiceStyleName(code);
    }

    public static String convertLanguageValueToLogValue(String bixbyLocaleValue) {
        return SettingLanguageHelper.getLanguageName(bixbyLocaleValue);
    }

    /**
     * Maps 1 to "Always" and 0 to "Hands-free only"; any other number, such as 2, becomes an empty
     * string.
     */
    public static String convertVoiceResponseValueToLogValue(int voiceResponseValue) {
        switch (voiceResponseValue) {
            case 1: return "Always";
            case 0: return "Hands-free only";
        }

        // unknown value
        return "";
    }

    /**
     * Only the exact string "ALLOWED" counts as on; null, other text or a different letter case
     * gives OFF.
     */
    public static String convertPermissionStringToLogOnOffValue(String value) {
        return "ALLOWED".equals(value) ? ON : OFF;
    }

    /**
     * The mapping runs opposite to the permission converter: "DENIED" logs ON, and everything
     * else, null included, logs OFF.
     */
    public static String convertPersonalizationToLogOnOffValue(String value) {
        return "DENIED".equals(value) ? ON : OFF;
    }

    /**
     * 1 logs OFF and 0 logs "Hands-free only"; other values give an empty string.
     */
    public static String convertAutoListenValueToLogValue(int listenValue) {
        if (listenValue == 1) {
            return OFF;
        } else if (listenValue == 0) {
            return "Hands-free only";
        }

        // unknown value
        return "";
    }

    /**
     * 0 and 1 map to the press-once and press-twice text; anything else gives an empty string.
     */
    public static String convertBixbyKeyValueToLogValue(int keyValue) {
        switch (keyValue) {
            case 0: return "Press once to open Bixby";
            case 1: return "Press twice to open Bixby";
        }

        // unknown value
        return "";
    }

    /**
     * Values come in pairs: 0–1 log OFF, 2–3 log "Open app" and 4–5 log "Run quickcommand". For
     * example, 3 gives "Open app" and 6 gives an empty string.
     */
    public static String convertCustomKeyPressToLogValue(int keyValue) {
        switch (keyValue) {
            case 0:
            case 1: return OFF;
            case 2:
            case 3: return "Open app";
            case 4:
            case 5: return "Run quickcommand";
        }

        // unknown value
        return "";
    }


    /**
     * Reads the current mapping through PowerKeyMappingUtils and logs it. The result is true only
     * when the value is 2; -1, 1 or any other value gives false.
     */
    public static boolean getPowerKeyMapping() {
        int powerKeyMapping = PowerKeyMappingUtils.getPowerKeyMappingValue(
                CommonContextHolder.getApplicationContext());
        Log.Common.d("StatusLogValue", "getPowerKeyMapping : " + powerKeyMapping);
        return powerKeyMapping != -1 && powerKeyMapping != 1 && powerKeyMapping == 2;
    }

    public static String convertBooleanToLogOnOffValue(boolean b) {
        return b ? ON : OFF;
    }

    public static String convertBooleanToLogSetNonSetValue(boolean b) { return b ? "set" : "non set"; }

    private static final String ON = "ON";
    private static final String OFF = "OFF";

    /**
     * Keyed by setting name, not by log id, and raw-typed so that items of different value types
     * share one map. The map is mutable and shared, so any change made through getStatusLogs is
     * seen by every caller.
     */
    public static Map<String, StatusLog> sStatusLogs = new HashMap<>();

    static public Map<String, StatusLog> getStatusLogs() { return sStatusLogs; }

    /**
     * Manual string items such as this one use an identity converter, so whatever string the
     * caller passes is logged as is.
     */
    public static StatusLog<String> getSelectedAppNotSupportedDeviceLog() {
        return new StatusLog<>("6792", value -> value, true);
    }

    public static StatusLog<String> getPersonalizationLog() {
        return new StatusLog<>("6831", StatusLogValue::convertPersonalizationToLogOnOffValue, true);
    }

    public static StatusLog<String> getWakeUpCompleteLanguageLog() {
        return new StatusLog<>("6431", value -> value, true);
    }

    /**
     * Setting-backed item: the getter reads the boolean setting each time getPrefValue is called,
     * not once at construction.
     */
    public static StatusLog<Boolean> getAllowVoiceDataReviewLog() {
        return new StatusLog<>("6802", StatusLogValue::convertBooleanToLogOnOffValue,
            () -> SettingsDataManager.getBoolean("allow_voice_data_review"));
    }

    public static StatusLog<Boolean> getCustomSingleBixbyKeyStateLog() {
        return new StatusLog<>("6725", StatusLogValue::convertBooleanToLogOnOffValue,
            () -> SettingsDataManager.getBoolean("custom_single_bixby_key_state"));
    }

    public static StatusLog<Boolean> getCustomDoubleBixbyKeyStateLog() {
        return new StatusLog<>("6723", StatusLogValue::convertBooleanToLogOnOffValue,
            () -> SettingsDataManager.getBoolean("custom_double_bixby_key_state"));
    }

    /**
     * The getter calls getPowerKeyMapping, so the logged value is ON only when the mapping value
     * is 2.
     */
    public static StatusLog<Boolean> getBixbyWithPowerKeyLog() {
        return new StatusLog<>("9207", StatusLogValue::convertBooleanToLogOnOffValue,
                StatusLogValue::getPowerKeyMapping);
    }

    /**
     * When the single-key state is off, the getter returns 0 without reading the type, and the
     * converter logs that as OFF. When the state is on, the stored type is used; for example, 4
     * logs "Run quickcommand".
     */
    public static StatusLog<Integer> getCustomSingleBixbyKeyTypeLog() {
        return new StatusLog<>("6742", StatusLogValue::convertCustomKeyPressToLogValue,
            () -> {
                if (SettingsDataManager.getBoolean("custom_single_bixby_key_state")) {
                    return SettingsDataManager.getInt("custom_single_bixby_key_type");
                }
                return 0;
            });
    }

    /**
     * The off-state fallback here is 1, not 0, but both fall in the range the converter logs as
     * OFF, so a disabled double key logs OFF either way.
     */
    public static StatusLog<Integer> getCustomDoubleBixbyKeyTypeLog() {
        return new StatusLog<>("6732", StatusLogValue::convertCustomKeyPressToLogValue,
            () -> {
                if (SettingsDataManager.getBoolean("custom_double_bixby_key_state")) {
                    return SettingsDataManager.getInt("custom_double_bixby_key_type");
                }
                return 1;
            });
    }

    public static StatusLog<String> getSelectedAppLog() {
        return new StatusLog<>("6751", value -> value, true);
    }

    public static StatusLog<String> getPrivacyLog() {
        return new StatusLog<>("6801", StatusLogValue::convertPermissionStringToLogOnOffValue, true);
    }

    public static StatusLog<String> getCapsulePermissionLog() {
        return new StatusLog<>("6803", value -> value, true);
    }

    /**
     * Manual boolean item: the caller passes true or false to toLogValue, which gives ON or OFF.
     */
    public static StatusLog<Boolean> getOnDeviceTestingLog() {
        return new StatusLog<>("6841", StatusLogValue::convertBooleanToLogOnOffValue, true);
    }

    public static StatusLog<String> getCustomQuickCommandLog() {
        return new StatusLog<>("6761", value -> value, true);
    }

    /**
     * The profile items are manual and log lower-case "set" or "non set" rather than ON or OFF.
     */
    public static StatusLog<Boolean> getNickNameLog() {
        return new StatusLog<>("5010", StatusLogValue::convertBooleanToLogSetNonSetValue,true);
    }
    public static StatusLog<Boolean> getAddressLog() {
        return new StatusLog<>("5011", StatusLogValue::convertBooleanToLogSetNonSetValue,true);
    }
    public static StatusLog<Boolean> getPaymentLog() {
        return new StatusLog<>("5012", StatusLogValue::convertBooleanToLogSetNonSetValue, true);
    }
    public static StatusLog<Boolean> getQuickCommandLog() {
        return new StatusLog<>("5013", StatusLogValue::convertBooleanToLogSetNonSetValue, true);
    }

    public static StatusLog<Boolean> getDictationLog() {
        return new StatusLog<>("9206", StatusLogValue::convertBooleanToLogOnOffValue,
                () -> SettingsDataManager.getBoolean("dictation_enable"));
    }

    public static StatusLog<Boolean> getOnDeviceModeLog() {
        return new StatusLog<>("6960", StatusLogValue::convertBooleanToLogOnOffValue,
                () -> SettingsDataManager.getBoolean("ondevice_enable"));
    }

    public static StatusLog<Integer> getAccessVoiceMainLog() {
        return new StatusLog<>("6721", StatusLogValue::convertBixbyKeyValueToLogValue,
            () -> SettingsDataManager.getInt("access_voice_main"));
    }

    public static StatusLog<Integer> getAutoListenLog() {
        return new StatusLog<>("6311", StatusLogValue::convertAutoListenValueToLogValue,
            () -> SettingsDataManager.getInt("settings_auto_listen"));
    }

    public static StatusLog getSpeakSeamlesslyLog() {
        return new StatusLog<>("6408", StatusLogValue::convertBooleanToLogOnOffValue,
            StatusLogValue::isSeamlessEnabled);
    }

    /**
     * With no application context this reports false instead of calling WakeUpSettingUtil.
     */
    public static boolean isSeamlessEnabled() {
        Context context = CommonContextHolder.getApplicationContext();
        return context == null ? false : WakeUpSettingUtil.isEnrollAvailable(context);
    }

    /**
     * The stored locale string is passed through SettingLanguageHelper to become a language name.
     */
    public static StatusLog<String> getBixbyLocaleLog() {
        return new StatusLog<>("6211", StatusLogValue::convertLanguageValueToLogValue,
            () -> SettingsDataManager.getString("bixby_locale"));
    }

    public static StatusLog<Integer> getVoiceFeedBackLog() {
        return new StatusLog<>("6301", StatusLogValue::convertVoiceResponseValueToLogValue,
            () -> SettingsDataManager.getInt("voice_feedback_enable"));
    }

    public static StatusLog<String> getFeedbackVoiceStyleLog() {
        return new StatusLog<>("6202", StatusLogValue::convertVoiceStyleCodeToLogValue,
            () -> SettingsDataManager.getString("feedback_voice_style"));
    }

    public static StatusLog getAllowOnLockScreenLog() {
        return new StatusLog<>("9201", StatusLogValue::convertBooleanToLogOnOffValue,
            () -> SettingsDataManager.getBoolean("settings_allow_on_lock_screen"));
    }

    public static StatusLog<String> getSelectedDictationLanguageLog() {
        return new StatusLog<>("6862", value -> value, true);
    }

    static {
        // Keys are the setting names that callers look items up by; a later put with the same name
        // would replace the earlier item. The power-key item is added only when DeviceInfoUtils
        // reports support. That check runs once at class load, so on a device without support this
        // class never adds the bixby_with_power_key entry.
        sStatusLogs.put("settings_allow_on_lock_screen", getAllowOnLockScreenLog());
        sStatusLogs.put("feedback_voice_style", getFeedbackVoiceStyleLog());
        sStatusLogs.put("voice_feedback_enable", getVoiceFeedBackLog());
        sStatusLogs.put("bixby_locale", getBixbyLocaleLog());
        sStatusLogs.put("settings_auto_listen", getAutoListenLog());
        sStatusLogs.put("speak_seamlessly", getSpeakSeamlesslyLog());
        sStatusLogs.put("access_voice_main", getAccessVoiceMainLog());
        sStatusLogs.put("dictation_enable", getDictationLog());
        sStatusLogs.put("ondevice_enable", getOnDeviceModeLog());
        sStatusLogs.put("custom_double_bixby_key_type", getCustomDoubleBixbyKeyTypeLog());
        sStatusLogs.put("custom_single_bixby_key_type", getCustomSingleBixbyKeyTypeLog());
        if (DeviceInfoUtils.isBixbySupportedByPowerKey()) {
            sStatusLogs.put("bixby_with_power_key", getBixbyWithPowerKeyLog());
        }
        sStatusLogs.put("custom_double_bixby_key_state", getCustomDoubleBixbyKeyStateLog());
        sStatusLogs.put("custom_single_bixby_key_state", getCustomSingleBixbyKeyStateLog());
        sStatusLogs.put("allow_voice_data_review", getAllowVoiceDataReviewLog());
        sStatusLogs.put("wakeup_registration_completed_language", getWakeUpCompleteLanguageLog());
        sStatusLogs.put("personalization", getPersonalizationLog());
        sStatusLogs.put("custom_selected_app_not_supported_device", getSelectedAppNotSupportedDeviceLog());
        sStatusLogs.put("custom_selected_app", getSelectedAppLog());
        sStatusLogs.put("custom_quickcommand_name", getCustomQuickCommandLog());
        sStatusLogs.put("privacy_allow_bixby_to_collect_info", getPrivacyLog());
        sStatusLogs.put("bixby_capsules_permission", getCapsulePermissionLog());
        sStatusLogs.put("on_device_testing", getOnDeviceTestingLog());
        sStatusLogs.put("profile_nickname", getNickNameLog());
        sStatusLogs.put("profile_address", getAddressLog());
        sStatusLogs.put("profile_payment", getPaymentLog());
        sStatusLogs.put("profile_quickcommand", getQuickCommandLog());
        sStatusLogs.put("selected_dictation_language", getSelectedDictationLanguageLog());
    }
}
