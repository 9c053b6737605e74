/*
 * Builds, once at class load, the map from a setting key, notification channel id or channel group
 * id to the StatusLogItem that turns its state into a status log value. The static block runs in
 * order: the notification manager is fetched first because the channel lookups at its end use it,
 * then fixed entries, device-dependent key entries, notification entries and manual entries are
 * added. StatusLogHelper takes the map by reference through getRegistry and calls the items'
 * getters and converters later, so preference-backed items report the value at read time while
 * createBoolItem entries keep the value seen at load.
 */
package com.samsung.android.bixby.agent.common.util.analytics.statuslog;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.common.util.PowerKeyMappingUtils;
import com.samsung.android.bixby.agent.common.util.SettingLanguageHelper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.HashMap;
import java.util.Map;

class StatusLogRegistry {
    /**
     * Shared with StatusLogHelper by reference; the raw StatusLogItem type lets one map hold items
     * of Integer, Boolean and String values.
     */
    private static final Map<String, StatusLogItem> registry;
    /**
     * Null when no context is held at class load; only registerChannelGroup and registerChannel
     * read it.
     */
    private static final NotificationManager notificationManager;

    static {
        notificationManager = createNotificationManager();
        registry = new HashMap<>();

        registry.put("ondevice_enable", createOnDeviceItem());
        registry.put("settings_allow_on_lock_screen", createLockScreenItem());
        registry.put("dictation_enable", createDictationItem());
        registry.put("feedback_voice_style", createFeedbackStyleItem());
        registry.put("bixby_locale", createLocaleItem());
        registry.put("voice_feedback_enable", createVoiceFeedbackItem());
        registry.put(offlineDictationKey("en-US"), createEnUsDictationItem()); // offline_dictation_enable_en-US
        registry.put(offlineDictationKey("ko-KR"), createKoKrDictationItem()); // offline_dictation_enable_ko-KR

        // At most one key group is added, and only when Bixby is not enabled: voice-unsupported
        // devices get the single-key type and app name items, power-key devices get the power key
        // item, and other non-beta devices get the five access and key items, while beta devices
        // matching neither flag get none. The key custom_single_bixby_key_type maps to status id
        // 6782 in the first group but 6742 in the third.
        if (!DeviceInfoUtils.isBixbyEnabled()) {
            if (DeviceInfoUtils.isBixbyVoiceUnsupported()) {
                registry.put("custom_single_bixby_key_type", createSingleKeyTypeItem());
                registry.put("custom_bixby_key_app_single_press_name", createSinglePressAppNameItem());
            } else if (FeatureFlag.IS_BIXBY_SUPPORTED_BY_POWER_KEY.isEnabled()) {
                registry.put("bixby_with_power_key", createPowerKeyItem());
            } else if (!DeviceInfoUtils.isBetaDevice()) {
                registry.put("access_voice_main", createAccessVoiceItem());
                registry.put("custom_double_bixby_key_type", createDoubleKeyTypeItem());
                registry.put("custom_double_bixby_key_state", createDoubleKeyStateItem());
                registry.put("custom_single_bixby_key_type", createSingleKeyItem());
                registry.put("custom_single_bixby_key_state", createSingleKeyStateItem());
            }
        }

        registry.put("talk_to_bixby_without_wakeup_enable", createTalkWithoutWakeupItem());
        registry.put("settings_personal_results", createPersonalResultsItem());

        // Notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Channel groups are checked from API 28 and channels from API 26; a group or channel
            // that does not exist yet adds no entry.
            registerChannelGroup("6891", "PARKING_CHANNEL_GROUP");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (StatusChannel channel : StatusChannel.values()) {
                registerChannel(channel.statusLogId, channel.id);
            }
        }

        // Manual items have no getter, so StatusLogHelper stores them empty until logManualStatus
        // supplies a value.
        registry.put("allow_to_read_aloud_content", createReadAloudItem());

        // On Device Testing
        registry.put("on_device_testing", createOnDeviceTestingItem());
    }

    /**
     * Only mapping value 2 counts as set; -1, 1 and any other value give false.
     */
    private static boolean isPowerKeyMappingSet() {
        int powerKeyMapping = PowerKeyMappingUtils.getPowerKeyMappingValue(ContextHolder.getContext());

        LogModule.Common.debug("StatusLogValue", "getPowerKeyMapping : " + powerKeyMapping);

        switch (powerKeyMapping) {
            case -1:
            case 1:
                return false;
            case 2:
                return true;
            default:
                return false;
        }
    }

    /**
     * The getter yields the key type and the converter reads the app name, so the name is looked
     * up at conversion time and only for type 2.
     */
    private static StatusLogItem<Integer> createSinglePressAppNameItem() {
        return new StatusLogItem<>("6792", type -> singlePressAppName(type),
                                                    () -> SettingsDataManager.getIntPreference("custom_single_bixby_key_type"));
    }

    private static StatusLogItem<Integer> createSingleKeyTypeItem() {
        return new StatusLogItem<>("6782", type -> describeSingleKeyType(type),
                                                    () -> SettingsDataManager.getIntPreference("custom_single_bixby_key_type"));
    }

    /**
     * The getter reads the boolean preference each time a value is asked for, so the item follows
     * the current setting.
     */
    private static StatusLogItem<Boolean> createPreferenceBoolItem(String logId, String key) {
        return new StatusLogItem<>(logId, status -> onOffLabel(status),
                () -> SettingsDataManager.getBooleanPreference(key));
    }

    /**
     * Captures status when the item is built; the getter returns that same value every time, so
     * these entries reflect state at class load.
     */
    private static StatusLogItem<Boolean> createBoolItem(String logId, boolean status) {
        return new StatusLogItem<>(logId, boolStatus -> onOffLabel(boolStatus),
                () -> status);
    }

    static Map<String, StatusLogItem> getRegistry() {
        return registry;
    }

    private static StatusLogItem<Boolean> createTalkWithoutWakeupItem() {
        return createPreferenceBoolItem("6241", "talk_to_bixby_without_wakeup_enable");
    }

    private static StatusLogItem<Integer> createVoiceFeedbackItem() {
        return new StatusLogItem<>("6301", status -> describeVoiceFeedback(status),
                                                () -> SettingsDataManager.getIntPreference("voice_feedback_enable"));
    }

    /**
     * A group counts as enabled unless it is blocked; the result is fixed at registration.
     */
    private static void registerChannelGroup(String statusId, String channelGroupId) {
        final NotificationChannelGroup group = NewApiWrapper.getNotificationChannelGroup(notificationManager, channelGroupId);
        if (group != null) {
            registry.put(channelGroupId, createChannelItem(statusId, !group.isBlocked()));
        }
    }

    /**
     * A channel counts as enabled unless its importance is IMPORTANCE_NONE; e.g. a channel at
     * IMPORTANCE_LOW still yields ON.
     */
    private static void registerChannel(String statusId, String channelId) {
        final NotificationChannel channel = NewApiWrapper.getNotificationChannel(notificationManager, channelId);
        if (channel != null) {
            registry.put(channelId, createChannelItem(statusId, channel.getImportance() != NotificationManager.IMPORTANCE_NONE));
        }
    }

    private static String formatLocale(String code) {
        return SettingLanguageHelper.getLanguageName(code);
    }

    /**
     * Types 0, 1 and any unknown value give an empty string; type 2 returns the saved single-press
     * app name.
     */
    private static String singlePressAppName(int type) {
        String appName = "";
        switch (type) {
            case 0:
            case 1:
                break;
            case 2:
                appName = SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press_name");
                break;
        }
        return appName;
    }

    private static String formatVoiceStyle(String code) {
        return SettingLanguageHelper.getVoiceStyleName(code);
    }

    private static StatusLogItem<Integer> createAccessVoiceItem() {
        return new StatusLogItem<>("6721", type -> describeAccessVoice(type),
                                                    () -> SettingsDataManager.getIntPreference("access_voice_main"));
    }

    private static StatusLogItem<Boolean> createLockScreenItem() {
        return createPreferenceBoolItem("9201", "settings_allow_on_lock_screen");
    }

    private static StatusLogItem<Boolean> createReadAloudItem() {
        return new StatusLogItem<>("6981", status -> onOffLabel(status),
                true);
    }

    private static StatusLogItem<String> createLocaleItem() {
        return new StatusLogItem<>("6211", code -> formatLocale(code),
                                                        () -> SettingsDataManager.getStringPreference("bixby_locale"));
    }

    /**
     * The power key mapping is read once here, when the class loads.
     */
    private static StatusLogItem<Boolean> createPowerKeyItem() {
        return createBoolItem("9207", isPowerKeyMappingSet());
    }

    private static StatusLogItem<Boolean> createDoubleKeyStateItem() {
        return createPreferenceBoolItem("6723", "custom_double_bixby_key_state");
    }

    /**
     * While the double-press state is off the getter returns 1, which describeSingleKeyType turns
     * into OFF, so a stored type is reported only while the state is on.
     */
    private static StatusLogItem<Integer> createDoubleKeyTypeItem() {
        return new StatusLogItem<>("6732", type -> describeSingleKeyType(type),
                () -> {
                    if (SettingsDataManager.getBooleanPreference("custom_double_bixby_key_state")) {
                        return SettingsDataManager.getIntPreference("custom_double_bixby_key_type");
                    } else {
                        return 1; // dummy off(single)
                    }
                });
    }

    private static StatusLogItem<Boolean> createSingleKeyStateItem() {
        return createPreferenceBoolItem("6725", "custom_single_bixby_key_state");
    }

    /**
     * Same pattern with 0 as the off value; e.g. state off with stored type 3 reports OFF, state
     * on with type 3 reports Open app.
     */
    private static StatusLogItem<Integer> createSingleKeyItem() {
        return new StatusLogItem<>("6742", type -> describeSingleKeyType(type),
                                    () -> {
                                        if (SettingsDataManager.getBooleanPreference("custom_single_bixby_key_state")) {
                                            return SettingsDataManager.getIntPreference("custom_single_bixby_key_type");
                                        } else {
                                            return 0; // dummy off
                                        }
                                    });
    }

    private static String offlineDictationKey(String languageCode) {
        return "offline_dictation_enable_" + languageCode;
    }

    private static StatusLogItem<Boolean> createDictationItem() {
        return createPreferenceBoolItem("9206", "dictation_enable");
    }

    private static StatusLogItem<Boolean> createEnUsDictationItem() {
        return createPreferenceBoolItem("6869", offlineDictationKey("en-US"));
    }

    private static StatusLogItem<String> createFeedbackStyleItem() {
        return new StatusLogItem<>("6202", code -> formatVoiceStyle(code),
                                                    () -> SettingsDataManager.getStringPreference("feedback_voice_style"));
    }

    private static StatusLogItem<Boolean> createKoKrDictationItem() {
        return createPreferenceBoolItem("6870", offlineDictationKey("ko-KR"));
    }

    private static StatusLogItem<Boolean> createChannelItem(final String statusId, final boolean enabled) {
        return createBoolItem(statusId, enabled);
    }

    private static NotificationManager createNotificationManager() {
        final Context context = ContextHolder.getContext();
        // The literal "notification" is the service name behind Context.NOTIFICATION_SERVICE.
        return context == null ? null : (NotificationManager) context.getSystemService("notification");
    }

    private static StatusLogItem<Boolean> createOnDeviceItem() {
        return createPreferenceBoolItem("6960", "ondevice_enable");
    }

    private static StatusLogItem<Boolean> createOnDeviceTestingItem() {
        return new StatusLogItem<>("6841", status -> onOffLabel(status),
                true);
    }

    private static StatusLogItem<Boolean> createPersonalResultsItem() {
        return createPreferenceBoolItem("6222", "settings_personal_results");
    }

    /**
     * 0 and 1 map to the press-once and press-twice labels; other values give an empty string.
     */
    private static String describeAccessVoice(int val) {
        switch (val) {
            case 0:
                return "Press once to open Bixby";
            case 1:
                return "Press twice to open Bixby";
            default:
                return "";
        }
    }

    private static String onOffLabel(boolean val) {
        return val ? "ON" : "OFF";
    }

    /**
     * Codes come in pairs: 0 and 1 give OFF, 2 and 3 Open app, 4 and 5 Run quickcommand, anything
     * else an empty string; e.g. 5 gives Run quickcommand.
     */
    private static String describeSingleKeyType(int val) {
        switch (val) {
            case 0:
            case 1:
                return "OFF";
            case 2:
            case 3:
                return "Open app";
            case 4:
            case 5:
                return "Run quickcommand";
            default:
                return "";
        }
    }

    /**
     * 0 and 1 map to labels; any other value gives an empty string.
     */
    private static String describeVoiceFeedback(int val) {
        switch (val) {
            case 0:
                return "Hands-free only";
            case 1:
                return "Always";
            default:
                return "";
        }
    }

    /**
     * Pairs each status log id with the channel id it reports; registerChannel keys the registry
     * by channel id, so a channel id equal to an earlier key would replace that entry.
     */
    private enum StatusChannel {
        HOME("6892", AppComponents.NotificationChannel2.PARKING_HOME.getChannelId()),
        WORK("6893", AppComponents.NotificationChannel2.PARKING_WORK.getChannelId()),
        OTHER_LOCATION("6894", AppComponents.NotificationChannel2.PARKING_OTHER_LOCATIONS.getChannelId()),
        SAVED_PARKING_LOCATION("6895", AppComponents.NotificationChannel2.PARKING_SAVED_LOCATION.getChannelId()),

        MARKETING("6896", AppComponents.NotificationChannel2.SMP_MARKETING.getChannelId()),

        // In app notification channels
        NEW_FEATURES("6897", AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.getChannelId()),
        USEFUL_COMMANDS("6898", AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_USEFUL_COMMANDS.getChannelId()),
        EVENTS("6899", AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_EVENTS.getChannelId()),

        UPDATE_BIXBY("6601", AppComponents.NotificationChannel2.APP_UPDATE.getChannelId()),
        QUICK_COMMANDS("6602", AppComponents.NotificationChannel2.QUICK_COMMAND.getChannelId()),
        BIXBY_AUDIO_PLAYER("6603", AppComponents.NotificationChannel2.BIXBY_AUDIO_PLAYER.getChannelId()),
        MUSIC_RECOGNITION("6604", AppComponents.NotificationChannel2.BIXBY_MUSIC_RECOGNITION.getChannelId());

        private final String statusLogId;
        private final String id;

        StatusChannel(String statusLogId, String id) {
            this.statusLogId = statusLogId;
            this.id = id;
        }
    }
}
