/*
 * Builds and posts the parking notifications: a drive-based suggestion, an image-tag reminder, a
 * saved-location reminder and a feature introduction. Each public notify method reads its title
 * and text from string resources and picks a channel. It then takes the shared base builder from
 * buildNotification, adds its own timeout, action or delete intent, and posts through
 * ParkingNotificationChannels under a fixed id. The suggestion and the image-tag reminder share id
 * 191156, the saved location uses 191157 and the introduction 191158, so posting again replaces a
 * notification rather than stacking it. The only state is the Context given to the constructor.
 */
package com.samsung.android.bixby.assistanthome.parking.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.parking.data.ParkingRecord;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingConfig;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingUtil;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class ParkingNotifier {

    private final Context context;

    public ParkingNotifier(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Opens the URL through the ContentResolver, so it must name something a content resolver can
     * open, such as a content or file URI. A null stream or a FileNotFoundException yields null,
     * and BitmapFactory also returns null for data it cannot decode. Callers pass that result
     * straight to setLargeIcon.
     */
    @Nullable
    private Bitmap loadBitmap(@NonNull String url) {
        Bitmap parkingBitmap = null;

        try {
            Uri uri = Uri.parse(url);
            InputStream is = this.context.getContentResolver().openInputStream(uri);
            if (is == null) {
                LogModule.AssiHome.error("ParkingNotification", "openInputStream() failed!");
                return null;
            }
            parkingBitmap = BitmapFactory.decodeStream(is);
        } catch (FileNotFoundException ex) {
            LogModule.AssiHome.error("ParkingNotification", "FileNotFoundException");
        }
        return parkingBitmap;
    }

    /**
     * Maps a place name to a per-location channel. Only exactly "HOME" and "WORK" get their own
     * channels; every other value, including lower-case variants, falls to the other-locations
     * channel. Because equals is called on the literal, a null name also lands there.
     */
    private String resolveLocationId(@NonNull String placeName) {
        String channelId;

        if ("HOME".equals(placeName)) {
            channelId = ParkingChannel.PARKING_HOME_ID.getId();
        } else if ("WORK".equals(placeName)) {
            channelId = ParkingChannel.PARKING_WORK_ID.getId();
        } else {
            channelId = ParkingChannel.PARKING_OTHER_LOCATIONS_ID.getId();
        }

        return channelId;
    }

    /**
     * Common base for every notification here. The big-text style lets long contents expand,
     * setOnlyAlertOnce keeps a repost under the same id from alerting again, and setAutoCancel
     * removes the notification once tapped. The defaults mask 0xFFFFFFFF has every bit set, the
     * same value as Notification.DEFAULT_ALL, so all default sound, vibration and light settings
     * are requested.
     */
    @NonNull
    private NotificationCompat.Builder buildNotification(
            @NonNull String channelId,
            @NonNull String title,
            @NonNull String contents,
            @NonNull PendingIntent contentIntent,
            int priority
    ) {
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(contents))
                .setContentText(contents)
                .setSmallIcon(Drawables.bixby_push_notification_icon)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setDefaults(0xFFFFFFFF)
                .setCategory(Notification.CATEGORY_RECOMMENDATION)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
    }

    // Suggestion Notification
    public void notifySuggestion(
            @NonNull ParkingRecord parkingRecord,
            boolean introductionEnabled
    ) {
        final PendingIntent contentIntent =
                ParkingIntentBuilder.createSaveByDrivingPendingIntent(this.context, parkingRecord);
        final String title = this.context.getString(StringResources.suggestion_parking_notification_suggestion_title);
        final String contents = this.context.getString(StringResources.suggestion_parking_notification_suggestion_content);
        final String channelId;
        // While the introduction is enabled, the suggestion is posted on the new-features channel;
        // otherwise the channel comes from the record's place name via resolveLocationId.
        if (introductionEnabled) {
            channelId =
                    AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.getChannelId();
        } else {
            channelId = resolveLocationId(parkingRecord.getPlaceName());
        }

        LogModule.AssiHome.debug("ParkingNotification", "notifyParkingSuggestion : " + channelId);
        // The timeout removes an unanswered suggestion after ParkingConfig.LONG_DELAY_MILLIS. The
        // delete intent carries introductionEnabled, so the dismissal handler receives the same
        // flag that chose the channel.
        final NotificationCompat.Builder builder =
                buildNotification(channelId, title, contents, contentIntent, Notification.PRIORITY_HIGH)
                        .setTimeoutAfter(ParkingConfig.LONG_DELAY_MILLIS)
                        .addAction(
                                Drawables.bixby_push_notification_icon,
                                this.context.getString(StringResources.suggestipn_parking_configure_title),
                                ParkingIntentBuilder.createGoToConfigurePendingIntent(this.context, "2701")
                        )
                        .setDeleteIntent(ParkingIntentBuilder.createDismissSuggestionPendingIntent(this.context, introductionEnabled));

        // Id 191156 is shared with notifyReminderByImageTag, so a suggestion replaces a pending
        // image-tag reminder and vice versa. cancelSuggestionNotification removes whichever one is
        // showing.
        ParkingNotificationChannels.notifyNotification(this.context, 191156, builder.build());
        // Called after posting, whether or not the channel is enabled.
        ParkingUtil.onSuggestionNotified(this.context);

        // The show event is logged only for an enabled channel, so a muted channel counts no
        // impression even though notifyNotification ran.
        if (ParkingNotificationChannels.isChannelEnabled(this.context, channelId)) {
            AnalyticsUiLog.logEvent("370", "3700", "Show notification");
        }
    }

    /**
     * Unlike notifySuggestion, the channel here always comes from the current place, no delete
     * intent is set and no show event is logged. imageId may be null and is handed unchanged to
     * the intent builder.
     */
    public void notifyReminderByImageTag(@Nullable String imageId) {
        final PendingIntent contentIntent = ParkingIntentBuilder.createSaveByImageTagPendingIntent(this.context, imageId);
        final String title = this.context.getString(
                StringResources.suggestion_parking_notification_from_image_tag_title);
        final String contents = this.context.getString(
                StringResources.suggestion_parking_notification_suggestion_content);
        final String channelId = resolveLocationId(ParkingUtil.getCurrentPlace(this.context));

        LogModule.AssiHome.debug("ParkingNotification", "notifyParkingReminderByImageTag : " + channelId);
        final NotificationCompat.Builder builder =
                buildNotification(
                        channelId,
                        title,
                        contents,
                        contentIntent,
                        Notification.PRIORITY_HIGH
                )
                        .setTimeoutAfter(ParkingConfig.LONG_DELAY_MILLIS)
                        .addAction(
                                Drawables.bixby_push_notification_icon,
                                this.context.getString(
                                        StringResources.suggestipn_parking_configure_title),
                                ParkingIntentBuilder.createGoToConfigurePendingIntent(this.context, "2711")
                        );

        ParkingNotificationChannels.notifyNotification(this.context, 191156, builder.build());
    }

    // Record Reminder Notification
    public void notifySavedLocation(@NonNull String address, @Nullable String imageUrl) {
        final String title = this.context.getString(StringResources.suggestion_parking_notification_reminder_title);
        // The caller-supplied text is shown as-is; ParkingNotificationHelper passes either the map
        // URL or the address here.
        final String contents = address;
        final PendingIntent contentIntent = ParkingIntentBuilder.createShowReminderPendingIntent(this.context);
        final String channelId =
                AppComponents.NotificationChannel2.PARKING_SAVED_LOCATION.getChannelId();
        final NotificationCompat.Builder builder =
                buildNotification(channelId, title, contents, contentIntent, Notification.PRIORITY_LOW)
                        .addAction(
                                Drawables.bixby_push_notification_icon,
                                this.context.getString(
                                        StringResources.suggestipn_parking_configure_title),
                                ParkingIntentBuilder.createGoToConfigurePendingIntent(this.context, "2721"));

        // The image is loaded only for a non-empty URL. A failed load still reaches setLargeIcon,
        // as null, leaving the notification without a large icon.
        if (!TextUtils.isEmpty(imageUrl)) {
            builder.setLargeIcon(loadBitmap(imageUrl));
        }

        ParkingNotificationChannels.notifyNotification(
                this.context, 191157, builder.build());
        if (ParkingNotificationChannels.isChannelEnabled(this.context, channelId)) {
            AnalyticsUiLog.logEvent("370", "3703", "Show notification");
        }
    }

    /**
     * Posted under id 191158, which neither cancel method touches, so it stays until tapped,
     * dismissed or timed out. Dismissing it fires the feature-introduction dismiss intent.
     */
    public void notifyNewFeatures() {
        final String title =
                this.context.getString(
                        StringResources.suggestion_parking_notification_feature_introduction_title);
        final String contents =
                this.context.getString(
                        StringResources.suggestion_parking_notification_feature_introduction_content);
        final PendingIntent contentIntent = ParkingIntentBuilder.createGoToSettingPendingIntent(this.context, "2701");
        final int priority = Notification.PRIORITY_LOW;
        final String channelId =
                AppComponents.NotificationChannel2.IN_APP_NOTIFICATION_NEW_FEATURES.getChannelId();
        final NotificationCompat.Builder builder =
                buildNotification(channelId, title, contents, contentIntent, priority)
                        .setTimeoutAfter(ParkingConfig.LONG_DELAY_MILLIS)
                        .setDeleteIntent(ParkingIntentBuilder.createDismissFeatureIntroductionPendingIntent(this.context));

        ParkingNotificationChannels.notifyNotification(
                this.context, 191158, builder.build());

        if (ParkingNotificationChannels.isChannelEnabled(this.context, channelId)) {
            AnalyticsUiLog.logEvent("370", "3701", "Show notification");
        }
    }

    /**
     * Clears id 191156, which removes either the drive suggestion or the image-tag reminder.
     */
    public void cancelSuggestionNotification() {
        ParkingNotificationChannels.cancelNotification(this.context, 191156);
    }

    public void cancelSavedLocationNotification() {
        ParkingNotificationChannels.cancelNotification(this.context, 191157);
    }
}
