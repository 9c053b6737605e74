/*
 * Creates, inspects and renames the notification channels used by parking suggestions, and posts
 * or cancels notifications through NotificationManager. updateChannels is the entry point. On API
 * 26 and later, with auto detection on, it creates the channel group and the saved-location
 * channel. It then either builds the suggestion channels from scratch, switched off and with the
 * introduction reset, or, if they all exist, refreshes their names and turns the introduction off
 * when any of them is enabled. The enabled checks treat a channel as on when it exists with an
 * importance other than IMPORTANCE_NONE, and report false below API 26.
 */
package com.samsung.android.bixby.assistanthome.parking.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.samsung.android.bixby.agent.common.AppComponents.NotificationChannel2;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingUtil;

public class ParkingNotificationChannels {

    /**
     * Group id shared by the three suggestion channels; the saved-location and new-features
     * channels are created outside it.
     */
    private static final String PARKING_NOTIFICATION_CHANNEL_GROUP =
            "PARKING_CHANNEL_GROUP";

    /**
     * A missing NotificationManager turns cancel and notify into silent no-ops.
     */
    public static void cancelNotification(Context context, final int id) {
        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    private static void createChannels(final Context context, final NotificationManager manager) {
        if (isLegacyVersion()) {
            return;
        }

        // The group is created before the suggestion channels that name it.
        createChannelGroup(context, manager);
        // Note that this is for saving location
        createChannel(context, manager,
                NotificationChannel2.PARKING_SAVED_LOCATION.getChannelId(),
                StringResources.settings_parking_notification_channel_saved_location, true);

        final ParkingFeatureIntroductionManager introductionManager = new ParkingFeatureIntroductionManager(context);
        // A missing suggestion channel is treated as first setup: the introduction count goes back
        // to 0, and all three suggestion channels are created with importance NONE, so the user
        // must turn them on.
        if (!hasAllChannels(manager)) {
            introductionManager.initializeIntroduction();

            // Note that this is for new features
            createNewFeaturesChannel(context);

            createParkingSuggestionChannels(context, manager);
        } else {
            // Any suggestion channel that is already on turns the introduction off, the same rule
            // ParkingFeatureIntroductionManager applies in its checks.
            if (hasEnabledParkingChannel(context)) {
                introductionManager.disableIntroduction();
            }
            // Re-reads the localized names so a locale change reaches existing channels; this call
            // repeats the manager and auto-detection checks.
            updateChannelNames(context);
        }
    }

    /**
     * Public so the new-features channel can be created alone; it is requested enabled, so it gets
     * IMPORTANCE_HIGH.
     */
    public static void createNewFeaturesChannel(Context context) {
        if (isLegacyVersion()) {
            return;
        }

        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            createChannel(context, manager,
                    NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.getChannelId(),
                    StringResources.settings_in_app_notification_channel_new_features, true);
        }
    }

    /**
     * Differs from createChannel only in passing the parking group id instead of an empty group.
     */
    @TargetApi(26)
    private static void createGroupedChannel(final Context context,
                                             final NotificationManager manager,
                                             final String channelId,
                                             final int nameResId,
                                             final boolean enable) {
        final String channelName = CommonUtils.getLocalizedString(context, nameResId);
        final int importance = getChannelImportance(channelId, enable);
        NewApiWrapper.createChannel(manager, channelId, channelName, importance,
                PARKING_NOTIFICATION_CHANNEL_GROUP, false, true);
    }

    @TargetApi(26)
    private static void createChannel(final Context context,
                                      final NotificationManager manager,
                                      final String channelId,
                                      final int nameResId,
                                      final boolean enable) {
        final String channelName = CommonUtils.getLocalizedString(context, nameResId);
        final int importance = getChannelImportance(channelId, enable);
        NewApiWrapper.createChannel(manager, channelId, channelName, importance,
                "", false, true);
    }

    @TargetApi(26)
    private static void createChannelGroup(final Context context,
                                           final NotificationManager manager) {
        final String groupName = getChannelGroupName(context);
        NewApiWrapper.createNotificationChannelGroup(manager,
                PARKING_NOTIFICATION_CHANNEL_GROUP, groupName);
    }

    @TargetApi(26)
    private static void createParkingSuggestionChannels(final Context context,
                                                        final NotificationManager manager) {
        for (ParkingChannel channel : ParkingChannel.values()) {
            // Each suggestion channel starts off, because enable is false.
            createGroupedChannel(context, manager, channel.getId(), channel.getNameResId(), false);
        }
    }

    private static String getChannelGroupName(Context context) {
        return CommonUtils.getLocalizedString(context,
                StringResources.suggestion_parking_notification_channel_group_name);
    }

    /**
     * Example: the saved-location channel requested enabled gets IMPORTANCE_LOW, the new-features
     * channel gets IMPORTANCE_HIGH, and every suggestion channel, created with enable false, gets
     * IMPORTANCE_NONE. The parameter is compared as a channel id.
     */
    @TargetApi(26)
    private static int getChannelImportance(final String channelName, final boolean enable) {
        if (!enable) {
            return NotificationManager.IMPORTANCE_NONE;
        }

        if (NotificationChannel2.PARKING_SAVED_LOCATION
                .getChannelId().equals(channelName)) {
            return NotificationManager.IMPORTANCE_LOW;
        }
        return NotificationManager.IMPORTANCE_HIGH;
    }

    /**
     * No-op when the NotificationManager is unavailable or parking auto detection is off; the API
     * level is checked inside createChannels.
     */
    @TargetApi(26)
    public static void updateChannels(final Context context) {
        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null || !ParkingUtil.isAutoDetectionEnabled()) {
            return;
        }
        createChannels(context, manager);
    }

    private static boolean isLegacyVersion() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /**
     * Works for any channel id, not only parking ones; a missing channel counts as off.
     */
    @TargetApi(26)
    public static boolean isChannelEnabled(final Context context, final String channelName) {
        if (isLegacyVersion()) {
            return false;
        }
        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return false;
        }
        final NotificationChannel channel = manager.getNotificationChannel(channelName);
        return channel != null && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }

    /**
     * True only when every suggestion channel exists; the saved-location and new-features channels
     * are not checked.
     */
    private static boolean hasAllChannels(final NotificationManager manager) {
        for (ParkingChannel channel : ParkingChannel.values()) {
            if (!NewApiWrapper.hasNotificationChannel(manager, channel.getId())) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasEnabledParkingChannel(final Context context) {
        if (isLegacyVersion()) {
            return false;
        }

        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return false;
        }

        // Stops at the first suggestion channel whose importance is anything other than none.
        for (ParkingChannel channel : ParkingChannel.values()) {
            final NotificationChannel notificationChannel = manager.getNotificationChannel(channel.getId());
            if (notificationChannel != null &&
                    notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                return true;
            }
        }

        return false;
    }

    static void notifyNotification(final Context context, final int notificationId,
                                   final Notification notification) {
        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
    }


    /**
     * Passes the group a freshly localized name, then re-resolves each suggestion channel's name
     * for the current locale.
     */
    public static void updateChannelNames(final Context context) {
        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null || !ParkingUtil.isAutoDetectionEnabled()) {
            return;
        }
        createChannelGroup(context, manager);
        for (ParkingChannel channel : ParkingChannel.values()) {
            NewApiWrapper.changeNotificationChannelName(
                    manager, channel.getId(),
                    CommonUtils.getLocalizedString(context, channel.getNameResId()));
        }
    }
}
