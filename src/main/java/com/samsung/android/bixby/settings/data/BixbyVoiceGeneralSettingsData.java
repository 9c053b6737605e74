/*
 * Implements the general voice settings as a lazily created, process-wide singleton. Most methods
 * forward to SettingsDataManager under a fixed preference key, so each get/set pair must keep the
 * same key string. A few setters do more. The on-device switch also broadcasts to a receiver
 * component. The China analysis switch stores its value only from a terms callback. Locale and
 * dictation language go through dedicated SettingsDataManager calls. Power key state lives in
 * PowerKeyMappingUtils as an int, where 2 means mapped to Bixby.
 */
package com.samsung.android.bixby.settings.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.PowerKeyMappingUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import java.util.Locale;

public class BixbyVoiceGeneralSettingsData implements BixbyVoiceGeneralSettings {
    /**
     * volatile makes the fully built object visible to threads that read it without taking the
     * lock in getInstance.
     */
    private volatile static BixbyVoiceGeneralSettings instance = null;
    private BixbyVoiceGeneralSettingsData() {}
    /**
     * Uses double-checked locking. The unlocked check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static BixbyVoiceGeneralSettings getInstance() {
        if (instance == null) {
            synchronized (BixbyVoiceGeneralSettingsData.class) {
                if (instance == null) {
                    instance = new BixbyVoiceGeneralSettingsData();
                }
            }
        }
        return instance;
    }

    /**
     * Tells the agent's settings receiver the new on-device state in the "isEnabled" extra.
     * Nothing is sent when ContextHolder has no Context.
     */
    private void broadcastOnDeviceChange(boolean enable) {
        if (ContextHolder.getContext() == null) {
            return;
        }

        Intent intent = new Intent();
        // The explicit component addresses the broadcast to this one receiver class, not to any
        // app that matches the action.
        ComponentName component = new ComponentName("com.samsung.android.bixby.agent",
                "com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiver");
        intent.setComponent(component);
        intent.setAction("bixby.settings.ONDEVICE_BIXBY_CHANGE");
        intent.putExtra("isEnabled", enable);
        ContextHolder.getContext().sendBroadcast(intent);
    }

    @Override
    public boolean isPersonalResults() {
        return SettingsDataManager.getBooleanPreference("settings_personal_results");
    }
  
    @Override
    public String getSingleKeyQuickCommand() {
        return SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_single_press");
    }

    @Override
    public boolean isDoubleBixbyKeyEnabled() {
        return SettingsDataManager.getBooleanPreference("custom_double_bixby_key_state");
    }

    @Override
    public void setOnDeviceShareScreenEnabled(boolean enabled) {
        SettingsDataManager.setBooleanValue("ondevice_share_screen_enable", enabled);
    }

    @Override
    public boolean isOnDeviceEnabled() {
        return SettingsDataManager.getBooleanPreference("ondevice_enable");
    }

    @Override
    public void enableDeveloperOption() {
        SettingsDataManager.setBooleanValue("developer_option", true);
    }

    @Override
    public boolean isVoicePrintReviewAllowed() {
        return SettingsDataManager.getBooleanPreference("allow_voice_print_review");
    }

    @Override
    public boolean isVoiceDataReviewAllowed() {
        return SettingsDataManager.getBooleanPreference("allow_voice_data_review");
    }

    @Override
    public void setAllowOnLockScreen(boolean enabled) {
        SettingsDataManager.setBooleanValue("settings_allow_on_lock_screen", enabled);
    }

    @Override
    public boolean isDictationEnabled() {
        return SettingsDataManager.getBooleanPreference("dictation_enable");
    }

    @Override
    public void setDictationLanguage(Context context, BixbyLanguage item) {
        // item must be non-null, since its language code is read for the log before the locale is
        // applied.
        LogModule.Settings.info("BixbyVoiceGeneralSettingsData", "setDictationLanguage : "
                + item.getLanguageCode());
        SettingsDataManager.updateOfflineDictationLocale(context, item);
    }

    @Override
    public void setSingleBixbyKeyType(int value) {
        SettingsDataManager.setIntValue("custom_single_bixby_key_type", value);
    }

    @Override
    public void setDoubleBixbyKeyType(int value) {
        SettingsDataManager.setIntValue("custom_double_bixby_key_type", value);
    }

    @Override
    public void setSingleBixbyKeyEnabled(boolean enabled) {
        SettingsDataManager.setBooleanValue("custom_single_bixby_key_state", enabled);
    }

    @Override
    public int getSingleBixbyKeyType() {
        return SettingsDataManager.getIntPreference("custom_single_bixby_key_type");
    }

    @Override
    public boolean isDeveloperOptionEnabled() {
        return SettingsDataManager.getBooleanPreference("developer_option");
    }

    @Override
    public int getAccessVoiceMain() {
        return SettingsDataManager.getIntPreference("access_voice_main");
    }

    @Override
    public Locale getInputLocale(Context context) {
        return SettingsDataManager.getInputLocale(context);
    }

    @Override
    public boolean isChinaSamsungAnalysisEnabled() {
        return SettingsDataManager.getBooleanPreference("chn_samsung_analysis");
    }

    @Override
    public int getDoubleBixbyKeyType() {
        return SettingsDataManager.getIntPreference("custom_double_bixby_key_type");
    }

    @Override
    public boolean isOnDeviceShareScreenEnabled() {
        return SettingsDataManager.getBooleanPreference("ondevice_share_screen_enable");
    }

    @Override
    public String getSingleKeyAppPress() {
        return SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press");
    }

    /**
     * Reads any boolean preference by its raw key; setSetting writes the same way.
     */
    @Override
    public boolean isEnabledFor(String setting) {
        return SettingsDataManager.getBooleanPreference(setting);
    }

    @Override
    public void setPowerKeyEnabled(boolean value) {
        SettingsDataManager.setBooleanValue("powerkey_enable", value);
    }

    @Override
    public void setDoubleBixbyKeyEnabled(boolean enabled) {
        SettingsDataManager.setBooleanValue("custom_double_bixby_key_state", enabled);
    }

    @Override
    public void setChinaSamsungAnalysisEnabled(boolean enabled) {
        // The value is stored only when requestTncWithCallback runs this callback, so
        // isChinaSamsungAnalysisEnabled returns the old value until then.
        SettingsUtils.requestTncWithCallback("chnSamsungAnalysis", enabled, () -> {
            SettingsDataManager.setBooleanValue("chn_samsung_analysis", enabled);
        });
    }

    @Override
    public String getFeedbackVoiceStyle() {
        return SettingsDataManager.getStringPreference("feedback_voice_style");
    }

    @Override
    public String getFormattedFeedbackVoiceStyle() {
        // Reads the same feedback_voice_style key as getFeedbackVoiceStyle, then passes it through
        // SettingsUtils.getPreferredValue.
        return SettingsUtils.getPreferredValue(SettingsDataManager.getStringPreference("feedback_voice_style"));
    }

    @Override
    public void setVoiceFeedback(int mode) {
        SettingsDataManager.setIntValueNotify("voice_feedback_enable", mode, false);
    }

    /**
     * Not declared in BixbyVoiceGeneralSettings, so it needs the concrete class type, which
     * getInstance does not return. It writes the double-press key; getDoubleKeyAppName reads the
     * separate "_name" key, which this class never writes.
     */
    public void setDoubleKeyAppPress(String basicName) {
        SettingsDataManager.setStringValue("custom_bixby_key_app_double_press", basicName);
    }
    @Override
    public void setBixbyVoiceLocale(Locale loc) {
        LogModule.Settings.info("BixbyVoiceGeneralSettingsData", "setBixbyVoiceLocale : " + loc);
        // The locale is passed as a BCP 47 tag; for example, Locale.US becomes "en-US".
        SettingsDataManager.applyLanguage(loc.toLanguageTag(), false);
    }

    /**
     * Also outside the interface. It writes the key getSingleKeyAppPress reads, not the "_name"
     * key that getSingleKeyAppName reads.
     */
    public void setSingleKeyAppPress(String basicName) {
        SettingsDataManager.setStringValue("custom_bixby_key_app_single_press", basicName);
    }

    @Override
    public boolean isSingleBixbyKeyEnabled() {
        return SettingsDataManager.getBooleanPreference("custom_single_bixby_key_state");
    }

    @Override
    public String getSingleKeyAppName() {
        return SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press_name");
    }

    @Override
    public String getDoubleKeyAppName() {
        return SettingsDataManager.getStringPreference("custom_bixby_key_app_double_press_name");
    }

    @Override
    public boolean isAllowOnLockScreen() {
        return SettingsDataManager.getBooleanPreference("settings_allow_on_lock_screen");
    }

    @Override
    public void setSetting(String key, boolean enabled) {
        SettingsDataManager.setBooleanValue(key, enabled);
    }

    @Override
    public boolean isPowerKeyMappedToBixby(Context context) {
        int value = PowerKeyMappingUtils.getPowerKeyMappingValue(context);
        LogModule.Settings.info("BixbyVoiceGeneralSettingsData", "getPowerKeyMapping : " + value);
        // Only 2 counts as mapped to Bixby. The values -1, 1 and any other value fall to false.
        switch (value) {
            case -1:
            case 1:
                return false;
            case 2:
                return true;
        }
        return false;
    }

    @Override
    public void setVoiceDataReviewAllowed(boolean enabled) {
        SettingsDataManager.setBooleanValue("allow_voice_data_review", enabled);
    }

    @Override
    public void setDictationEnabled(boolean enabled) {
        SettingsDataManager.setBooleanValue("dictation_enable",enabled);
    }

    @Override
    public void setTalkWithoutWakeupEnabled(boolean enabled) {
        SettingsDataManager.setBooleanValue("talk_to_bixby_without_wakeup_enable", enabled);
    }

    @Override
    public void setVoicePrintReviewAllowed(boolean enabled) {
        SettingsDataManager.setBooleanValue("allow_voice_print_review", enabled);
    }

    @Override
    public void setOnDeviceEnabled(boolean enabled) {
        // The broadcast goes out before the preference write. When no Context is held, the
        // broadcast is skipped but the preference is still written.
        broadcastOnDeviceChange(enabled);
        SettingsDataManager.setBooleanValue("ondevice_enable",enabled);
    }

    @Override
    public Locale getBixbyLocale() {
        // An empty or absent stored tag falls back to Locale.US; a stored "ko-KR" yields the
        // Korean, Korea locale.
        String bixbyVoiceLocale = SettingsDataManager.getStringPreference("bixby_locale");
        if(!TextUtils.isEmpty(bixbyVoiceLocale)) {
            return Locale.forLanguageTag(bixbyVoiceLocale);
        }
        return Locale.US;
    }

    @Override
    public void setPowerKeyMapping(Context context, boolean enable) {
        // Enabling always writes 2. Disabling writes 1 only when the current value is 2, so a
        // current -1 with enable false changes nothing.
        if(enable) {
            PowerKeyMappingUtils.setPowerKeyMapping(context, 2);
            LogModule.Settings.info("BixbyVoiceGeneralSettingsData", "setPowerKeyMapping : Bixby Key");
        } else if (PowerKeyMappingUtils.getPowerKeyMappingValue(context) == 2) {
            PowerKeyMappingUtils.setPowerKeyMapping(context, 1);
            LogModule.Settings.info("BixbyVoiceGeneralSettingsData", "setPowerKeyMapping : Power Key");
        }
    }

    @Override
    public boolean isTalkWithoutWakeupEnabled() {
        return SettingsDataManager.getBooleanPreference("talk_to_bixby_without_wakeup_enable");
    }

    @Override
    public void setFeedbackVoiceStyle(String type) {
        SettingsDataManager.setStringValueNotify( "feedback_voice_style", type, false);
    }

    @Override
    public String getDoubleKeyQuickCommand() {
        return SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_double_press");
    }

    @Override
    public void setPersonalResults(boolean enabled) {
        SettingsDataManager.setBooleanValueNotify("settings_personal_results", enabled, false);
    }

    @Override
    public int getVoiceFeedback(Context context) {
        return SettingsDataManager.getIntPreference("voice_feedback_enable");
    }
}
