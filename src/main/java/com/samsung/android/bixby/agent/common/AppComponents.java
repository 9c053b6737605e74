/*
 * Provides fixed names for app components: the boot-complete receiver class, chosen by whether the
 * vendor configuration enables lazy boot, and notification channel data. LegacyChannelId maps each
 * older channel id to a newer one, and every newer id it holds equals the channel id of a
 * NotificationChannel2 constant, so an old id can be translated with fromOldId and then passed to
 * NotificationChannel2's lookups. NotificationChannel2 pairs each channel id with a string
 * resource for its display name, and its two static methods search all constants by exact id.
 */
package com.samsung.android.bixby.agent.common;

import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.Arrays;

public class AppComponents {

    /**
     * Reads the vendor setting on each call rather than caching it, and returns the fully
     * qualified LazyBootCompleteReceiver class name when lazy boot is enabled, otherwise
     * BootCompleteReceiver.
     */
    public static String getBootCompleteReceiverName() {
        if (Vendor.getConfigurationControl().isLazyBootEnabled()) {
            return "com.samsung.android.bixby.receiver.token.LazyBootCompleteReceiver";
        } else {
            return "com.samsung.android.bixby.receiver.token.BootCompleteReceiver";
        }
    }

    public enum LegacyChannelId {
        SMP_MARKETING("SMP_MARKETING_CHANNEL", "OTHER_1_SMP_MARKETING_CHANNEL"),
        SMP_NOTICE("SMP_NOTICE_CHANNEL", "OTHER_2_IN_APP_NOTIFICATION_NEW_FEATURES"),

        PARKING_SAVED_LOCATION("PARKING_CHANNEL_D_SAVED_LOCATION", "OTHER_5_PARKING_CHANNEL_SAVED_LOCATION"),

        APP_UPDATE("app_update_channel", "OTHER_6_app_update_channel"),
        QUICK_COMMAND("quick_command_channel", "OTHER_7_quick_command_channel"),
        /**
         * The only entry whose old and new ids are identical, so translating it leaves the id
         * unchanged.
         */
        BIXBY_AUDIO_PLAYER("OTHER_8_BixbyAudioPlayer", "OTHER_8_BixbyAudioPlayer")
        ;

        private final String mOldId;
        private final String mNewId;

        LegacyChannelId(String oldId, String newId) {
            mOldId = oldId;
            mNewId = newId;
        }

        /**
         * Scans values() in declaration order with case-sensitive equals; an unknown id, including
         * null, returns null rather than throwing, so callers must check. For example
         * "app_update_channel" gives APP_UPDATE, while "OTHER_6_app_update_channel", already a new
         * id, gives null.
         */
        public static LegacyChannelId fromOldId(String oldId) {
            for (LegacyChannelId channelId : values()) {
                if (channelId.getOldId().equals(oldId)) {
                    return channelId;
                }
            }
            return null;
        }

        public String getNewId() {
            return mNewId;
        }

        public String getOldId() {
            return mOldId;
        }
    }

    public enum NotificationChannel2 {
        /**
         * Its id is fetched from NewApiWrapper once, when the enum class initializes, not on each
         * lookup.
         */
        DEFAULT_CHANNEL(NewApiWrapper.getMiscellaneousChannelId()),

        PARKING_HOME("PARKING_CHANNEL_A_HOME", StringResourceIds.suggestion_parking_notification_channel_home),
        PARKING_WORK("PARKING_CHANNEL_B_WORK", StringResourceIds.suggestion_parking_notification_channel_work),
        PARKING_OTHER_LOCATIONS("PARKING_CHANNEL_C_OTHER_LOCATION",
                StringResourceIds.suggestion_parking_notification_channel_other_locations),

        SMP_MARKETING("OTHER_1_SMP_MARKETING_CHANNEL", StringResourceIds.common_ppmt_marketing_channel_name),

        IN_APP_NOTIFICATION_NEW_FEATURES("OTHER_2_IN_APP_NOTIFICATION_NEW_FEATURES",
                StringResourceIds.settings_in_app_notification_channel_new_features),

        IN_APP_NOTIFICATION_USEFUL_COMMANDS("OTHER_3_IN_APP_NOTIFICATION_HINT",
                StringResourceIds.settings_in_app_notification_useful_commands),

        IN_APP_NOTIFICATION_EVENTS("OTHER_4_IN_APP_NOTIFICATION_EVENTS",
                StringResourceIds.settings_in_app_notification_channel_events),

        PARKING_SAVED_LOCATION("OTHER_5_PARKING_CHANNEL_SAVED_LOCATION",
                StringResourceIds.settings_parking_notification_channel_saved_location),

        APP_UPDATE("OTHER_6_app_update_channel", StringResourceIds.onboarding_provision_appupdate_update_notification_title),

        QUICK_COMMAND("OTHER_7_quick_command_channel", StringResourceIds.quick_command_name),

        BIXBY_AUDIO_PLAYER("OTHER_8_BixbyAudioPlayer", StringResourceIds.notif_channel_title),

        /**
         * Built with the one-argument constructor, so its name resource is StringResourceIds.empty, the
         * same as DEFAULT_CHANNEL.
         */
        BIXBY_MUSIC_RECOGNITION("OTHER_9_BixbyMusicRecognition"),

        TIPS_FOR_POWER_OFF("OTHER_10_TIPS_FOR_POWER_OFF", StringResourceIds.tips_channel_name),

        ODT_PUSH_CHANNEL( "bixby_odt_push_channel", StringResourceIds.authorize_on_device_testing),

        ONDEVICE_BIXBY( "ONDEVICEBIXBY", StringResourceIds.ondevice_bixby_title),

        BIXBY_FOREGROUND_SERVICE("BIXBY_FOREGROUND_SERVICE", StringResourceIds.bixby_foreground_notification),
        ;

        private final String mId;
        /**
         * String resource for the channel's display name; entries built with the one-argument
         * constructor get StringResourceIds.empty.
         */
        private final int mNameResId;

        NotificationChannel2(String id) {
            mId = id;
            mNameResId = StringResourceIds.empty;
        }

        NotificationChannel2(String id, int nameResId) {
            mId = id;
            mNameResId = nameResId;
        }

        /**
         * An unknown or null channel id resolves to DEFAULT_CHANNEL's name resource,
         * StringResourceIds.empty, rather than failing.
         */
        public static int resolveNameResId(String channelId) {
            // Example: "OTHER_7_quick_command_channel" resolves to
            // StringResourceIds.quick_command_name, but the legacy "quick_command_channel" matches
            // nothing and falls back, so legacy ids must go through LegacyChannelId.fromOldId
            // first.
            return Arrays.stream(NotificationChannel2.values())
                    .filter(notificationChannel ->
                            notificationChannel.getChannelId().equals(channelId))
                    .findAny()
                    .map(NotificationChannel2::getNameResId)
                    .orElse(DEFAULT_CHANNEL.getNameResId());
        }

        /**
         * Uses the same exact, case-sensitive comparison as resolveNameResId, so it is true
         * precisely when that method finds a real match instead of falling back; a legacy id such
         * as "app_update_channel" gives false.
         */
        public static boolean isKnownChannelId(String channelId) {
            return Arrays.stream(NotificationChannel2.values())
                    .map(NotificationChannel2::getChannelId)
                    .anyMatch(channelIdString -> channelIdString.equals(channelId));
        }

        public String getChannelId() {
            return mId;
        }

        public int getNameResId() {
            return mNameResId;
        }
    }
}
