/*
 * Builds and manages the playback notification for an audio player service. On Android O and
 * later, the constructor creates the notification channel that every built notification uses. A
 * static locale receiver renames that channel from localized resources whenever the system
 * language changes. getUpdatedNotification assembles a collapsed custom layout whose buttons carry
 * PendingIntents, and each one starts the player service with its own playback action string.
 * Posting the returned notification is left to the caller, while cancel removes the one with id 1
 * through the NotificationManager captured at construction.
 */
package com.samsung.android.bixby.agent.mediaagent.audioplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.widget.RemoteViews;

import com.samsung.android.bixby.agent.common.CommonConstants$NotificationChannel;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mediaagent.R;
import com.samsung.android.bixby.agent.mediaagent.reporting.BixbyAudioPlayerService;

public class AudioNotificationHelper {

    private static final String TAG = "AudioNotificationHelper";

    /**
     * cancel only clears a notification that was posted under this same id.
     */
    private static final int NOTIFICATION_ID = 1;

    public final NotificationManager mNotificationManager;
    public Context mContext;

    public AudioNotificationHelper(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel must exist before a notification built for it is posted, because on O and
        // later a notification naming a missing channel is not shown.
        createNotificationChannel();
    }

    public static void registerLanguageChangeReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        // Each call registers another anonymous receiver on the given context, so every locale
        // change then renames the existing channel.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateNotificationChannelTitle(context);
            }
        }, filter);
    }

    public static void updateNotificationChannelTitle(Context context) {
        Log.MediaAgent.i(TAG, "System language change");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager.getNotificationChannel(CommonConstants$NotificationChannel.BIXBY_AUDIO_PLAYER.getId());

            // A null channel means none has been created yet, so nothing is renamed. Recreating an
            // existing channel id updates only its name and description and leaves the user's
            // settings in place.
            if (channel != null) {
                channel.setName(CommonUtils.getLocalizedString(context, R.string.notif_channel_title));
                manager.createNotificationChannel(channel);
            }
        }
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel uses default importance with sound and vibration off, so updates to the
            // track do not alert the user. Once the channel is created, these settings cannot be
            // changed by recreating it; only the name and description can.
            NotificationChannel channel = new NotificationChannel(CommonConstants$NotificationChannel.BIXBY_AUDIO_PLAYER.getId(),
                    CommonUtils.getLocalizedString(mContext, R.string.notif_channel_title),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(CommonUtils.getLocalizedString(mContext, R.string.notif_desc));
            channel.enableVibration(false);
            channel.setSound(null, null);

            Log.MediaAgent.i(TAG, "create notification channel");
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    public final PendingIntent getPendingButtonIntent(final String action) {
        Intent intent = new Intent(mContext, BixbyAudioPlayerService.class);
        intent.setAction(action);
        // All buttons share request code 0, but their PendingIntents stay distinct because intents
        // that differ in action do not match. Each button therefore starts the service with its
        // own action, and FLAG_IMMUTABLE stops the receiver from filling in the intent.
        return PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public final PendingIntent getPlayButtonPendingIntent() {
        return getPendingButtonIntent("com.samsung.audio.ACTION_PLAY");
    }

    public final PendingIntent getPauseButtonPendingIntent() {
        return getPendingButtonIntent("com.samsung.audio.ACTION_PAUSE");
    }

    public final PendingIntent getStopButtonPendingIntent() {
        return getPendingButtonIntent("com.samsung.audio.ACTION_STOP");
    }

    public final PendingIntent getPrevButtonPendingIntent() {
        return getPendingButtonIntent("com.samsung.audio.ACTION_PREV");
    }

    public final PendingIntent getNextButtonPendingIntent() {
        return getPendingButtonIntent("com.samsung.audio.ACTION_NEXT");
    }

    public Notification getUpdatedNotification(Uri iconUri, String title, String subtitle,
                                               boolean isMultiPlayer, boolean isPlaying) {
        Log.MediaAgent.i(TAG, "getUpdatedNotification()");
        Log.MediaAgent.d(TAG, "title : " + title + " /subtitle : " + subtitle +
                " /isMultiPlayer : " + isMultiPlayer + " /isPlaying : " + isPlaying);

        // A fresh RemoteViews is built on every call, so each view state below is set explicitly
        // instead of relying on an earlier update.
        RemoteViews collapseContentView = new RemoteViews(mContext.getPackageName(), R.layout.layout_notification_collapse);

        // Set Icon uri
        if (iconUri != null) {
            collapseContentView.setImageViewUri(R.id.imageViewIcon, iconUri);
            collapseContentView.setViewVisibility(R.id.imageViewIcon, View.VISIBLE);
        } else {
            collapseContentView.setViewVisibility(R.id.imageViewIcon, View.GONE);
        }

        // Set Visibility prev, next
        collapseContentView.setViewVisibility(R.id.imageViewPrev, isMultiPlayer ? View.VISIBLE : View.GONE);
        collapseContentView.setViewVisibility(R.id.imageViewNext, isMultiPlayer ? View.VISIBLE : View.GONE);

        // Set Title, Subtitle
        collapseContentView.setTextViewText(R.id.textViewTitle, title);
        collapseContentView.setTextViewText(R.id.textViewSubtitle, subtitle);

        // Set play, pause
        int drawable = isPlaying ? R.drawable.btn_pause : R.drawable.btn_play;
        collapseContentView.setImageViewResource(R.id.imageViewPlayPause, drawable);
        collapseContentView.setOnClickPendingIntent(R.id.imageViewPlayPause,
                isPlaying ? getPauseButtonPendingIntent() : getPlayButtonPendingIntent());

        collapseContentView.setOnClickPendingIntent(R.id.imageViewClose, getStopButtonPendingIntent());
        collapseContentView.setOnClickPendingIntent(R.id.imageViewPrev, getPrevButtonPendingIntent());
        collapseContentView.setOnClickPendingIntent(R.id.imageViewNext, getNextButtonPendingIntent());

        // Because the notification is marked ongoing, the user cannot swipe it away, so removing
        // it goes through cancel.
        Notification.Builder builder = new Notification.Builder(mContext, CommonConstants$NotificationChannel.BIXBY_AUDIO_PLAYER.getId())
                .setSmallIcon(R.drawable.bixby_notification_icon) // Mandatory Field
                .setBadgeIconType(Notification.BADGE_ICON_NONE).setOngoing(true)
                .setCustomContentView(collapseContentView);

        return builder.build();
    }

    public final boolean isInteractive(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Returns false when the power service is unavailable, so a missing manager counts as a
        // screen that is not interactive.
        return powerManager != null && powerManager.isInteractive();
    }

    public void cancel() {
        Log.MediaAgent.i(TAG, "cancel()");

        // Removes only the untagged notification with this id from the manager obtained in the
        // constructor.
        mNotificationManager.cancel(NOTIFICATION_ID);
    }
}
