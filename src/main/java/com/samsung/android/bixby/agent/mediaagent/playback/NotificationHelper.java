/*
 * Base helper that keeps the context and NotificationManager and registers the audio player
 * channel on API 26 and later. Subclasses build notifications from createNotificationBuilder,
 * which always targets that same channel. Cancellation works either on the fixed playback id 1 or
 * on any id the caller passes.
 */
package com.samsung.android.bixby.agent.mediaagent.playback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mediaagent.MediaAgentDrawableIds;
import com.samsung.android.bixby.agent.mediaagent.MediaAgentStringIds;

public class NotificationHelper {
    protected Context context;
    private final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+, notifications need an existing channel. Re-creating a channel with the
            // same id keeps its user-visible importance and sound settings.
            NotificationChannel notificationChannel = new NotificationChannel(AppComponents.NotificationChannel2.BIXBY_AUDIO_PLAYER.getChannelId(), CommonUtils.getLocalizedString(this.context, MediaAgentStringIds.notif_channel_title), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(CommonUtils.getLocalizedString(this.context, MediaAgentStringIds.notif_desc));
            // Vibration and sound are turned off so each update of the playback notification stays
            // silent.
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            LogModule.MediaAgent.info("NotificationHelper", "create notification channel");
            this.notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void cancelPlaybackNotification() {
        LogModule.MediaAgent.info("NotificationHelper", "cancel()");
        // Removes the notification posted under id 1.
        this.notificationManager.cancel(1);
    }

    public void cancelNotification(int notificationId) {
        LogModule.MediaAgent.info("NotificationHelper", "cancel() : " + notificationId);
        this.notificationManager.cancel(notificationId);
    }

    public NotificationCompat.Builder createNotificationBuilder() {
        // Category "transport" is the media playback category. setOnlyAlertOnce stops repeated
        // updates under the same id from alerting again.
        return new NotificationCompat.Builder(this.context, AppComponents.NotificationChannel2.BIXBY_AUDIO_PLAYER.getChannelId()).setSmallIcon(MediaAgentDrawableIds.bixby_notification_icon).setBadgeIconType(NotificationCompat.BADGE_ICON_NONE).setCategory("transport").setOnlyAlertOnce(true);
    }
}
