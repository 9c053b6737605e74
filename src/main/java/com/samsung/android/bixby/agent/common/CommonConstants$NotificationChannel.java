/*
 * Defines the app's notification channels, each with a channel id and a string resource for its
 * display name. The static helpers search all constants by id. An id that is not defined, or null,
 * makes hasId false, and getNameResId then falls back to the default channel's name resource.
 */
package com.samsung.android.bixby.agent.common;

import com.samsung.android.bixby.agent.common.util.NewApiWrapper;

import java.util.Arrays;

public enum CommonConstants$NotificationChannel {
    /**
     * The id comes from NewApiWrapper, and the one-argument constructor gives this channel the
     * empty name resource.
     */
    DEFAULT_CHANNEL(NewApiWrapper.getMiscellaneousChannelId()),
    APP_UPDATE("OTHER_6_app_update_channel", R.string.onboarding_provision_appupdate_update_notification_title),
    BIXBY_AUDIO_PLAYER("OTHER_8_BixbyAudioPlayer"),
    BIXBY_MUSIC_RECOGNITION("OTHER_9_BixbyMusicRecognition"),
    ODT_PUSH_CHANNEL("bixby_odt_push_channel", R.string.authorize_on_device_testing);

    public final String mId;
    public final int mNameResId;

    /**
     * Channels built with this constructor get R.string.empty as their name.
     */
    CommonConstants$NotificationChannel(String id) {
        mId = id;
        mNameResId = R.string.empty;
    }

    CommonConstants$NotificationChannel(String id, int nameResId) {
        mId = id;
        mNameResId = nameResId;
    }

    public static boolean hasId(String id) {
        return Arrays.stream(CommonConstants$NotificationChannel.values())
                .map(CommonConstants$NotificationChannel::getId)
                .anyMatch(channelId -> channelId.equals(id));
    }

    /**
     * With no match, this returns DEFAULT_CHANNEL's name resource, which is R.string.empty, rather
     * than failing.
     */
    public static int getNameResId(String id) {
        return Arrays.stream(CommonConstants$NotificationChannel.values())
                .filter(channel -> channel.getId().equals(id))
                .findAny()
                .map(CommonConstants$NotificationChannel::getNameResId)
                .orElse(DEFAULT_CHANNEL.getNameResId());
    }

    public int getNameResId() {
        return mNameResId;
    }

    public String getId() {
        return mId;
    }
}
