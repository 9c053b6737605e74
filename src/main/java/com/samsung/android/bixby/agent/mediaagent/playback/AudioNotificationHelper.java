/*
 * Builds the ongoing playback notification for an audio service and wires each of its buttons to a
 * service intent. getUpdatedNotification picks the path by platform level: below API 31 it fills a
 * custom collapsed RemoteViews layout, and otherwise it builds a media-style notification whose
 * actions are linked to the media session token. Both paths start from the channel-bound builder
 * inherited from NotificationHelper. Every button click becomes a PendingIntent that starts
 * serviceClass with a fixed action string, so the service decides what each action does.
 */
package com.samsung.android.bixby.agent.mediaagent.playback;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mediaagent.LayoutResources;
import com.samsung.android.bixby.agent.mediaagent.MediaAgentDrawableIds;
import com.samsung.android.bixby.agent.mediaagent.MediaAgentStringIds;
import com.samsung.android.bixby.agent.mediaagent.MediaAgentViewIds;
import com.samsung.android.bixby.agent.mediaagent.reporting.BixbyAudioPlayerService;

import java.util.Optional;

public class AudioNotificationHelper extends NotificationHelper {
    /**
     * Target of every button PendingIntent. The constructor never leaves it null.
     */
    private final Class serviceClass;

    public AudioNotificationHelper(Context context) {
        this(context, null);
    }

    public AudioNotificationHelper(Context context, Class serviceClass) {
        super(context);
        // A null class falls back to BixbyAudioPlayerService, which is also what the one-argument
        // constructor passes through.
        this.serviceClass = Optional.ofNullable(serviceClass).orElse(BixbyAudioPlayerService.class);
    }

    /**
     * Fills the collapsed custom layout. The values 0 and 8 passed to setViewVisibility are
     * View.VISIBLE and View.GONE, so the artwork view is removed, not left blank, when no bitmap
     * is given.
     */
    private Notification buildCustomNotification(Bitmap bitmap, String title, String subtitle, boolean isMultiPlayer, boolean isPlaying) {
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), LayoutResources.layout_notification_collapse);
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(MediaAgentViewIds.imageViewIcon, bitmap);
            remoteViews.setViewVisibility(MediaAgentViewIds.imageViewIcon, 0);
        } else {
            remoteViews.setViewVisibility(MediaAgentViewIds.imageViewIcon, 8);
        }
        // Previous and next buttons are shown only for a multi-item player. Their click intents
        // are still attached further down even while hidden.
        remoteViews.setViewVisibility(MediaAgentViewIds.imageViewPrev, isMultiPlayer ? 0 : 8);
        remoteViews.setViewVisibility(MediaAgentViewIds.imageViewNext, isMultiPlayer ? 0 : 8);
        remoteViews.setTextViewText(MediaAgentViewIds.textViewTitle, title);
        remoteViews.setTextViewText(MediaAgentViewIds.textViewSubtitle, subtitle);
        // The play/pause button shows the action a tap will perform. While playing, it shows the
        // pause icon and label and sends ACTION_PAUSE; otherwise it shows play and sends
        // ACTION_PLAY.
        remoteViews.setContentDescription(MediaAgentViewIds.imageViewPlayPause, this.context.getResources().getString(isPlaying ? MediaAgentStringIds.notification_pause : MediaAgentStringIds.notification_play));
        remoteViews.setImageViewResource(MediaAgentViewIds.imageViewPlayPause, isPlaying ? MediaAgentDrawableIds.btn_pause : MediaAgentDrawableIds.btn_play);
        remoteViews.setOnClickPendingIntent(MediaAgentViewIds.imageViewPlayPause, isPlaying ? getPausePendingIntent() : getPlayPendingIntent());
        remoteViews.setOnClickPendingIntent(MediaAgentViewIds.imageViewClose, getStopPendingIntent());
        remoteViews.setOnClickPendingIntent(MediaAgentViewIds.imageViewPrev, getPrevPendingIntent());
        remoteViews.setOnClickPendingIntent(MediaAgentViewIds.imageViewNext, getNextPendingIntent());
        return createNotificationBuilder().setCustomContentView(remoteViews).build();
    }

    /**
     * title and subtitle are not used on this path. The large icon and the session token supply
     * what the system media controls show.
     */
    private Notification buildCompatNotification(Bitmap bitmap, boolean isMultiPlayer, boolean isPlaying, MediaSessionCompat.Token token) {
        NotificationCompat.Action playPauseAction = new NotificationCompat.Action(isPlaying ? MediaAgentDrawableIds.btn_pause : MediaAgentDrawableIds.btn_play, this.context.getString(isPlaying ? MediaAgentStringIds.notification_pause : MediaAgentStringIds.notification_play), isPlaying ? getPausePendingIntent() : getPlayPendingIntent());
        NotificationCompat.Action closeAction = new NotificationCompat.Action(MediaAgentDrawableIds.close, this.context.getString(MediaAgentStringIds.notification_close), getStopPendingIntent());
        NotificationCompat.Builder builder = createNotificationBuilder().setLargeIcon(bitmap);
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.DecoratedMediaCustomViewStyle().setMediaSession(token);
        int[] compactViewActions;
        if (isMultiPlayer) {
            // Compact indices refer to the order of the addAction calls below: previous 0,
            // play/pause 1, next 2, close 3. The compact view therefore shows previous, play/pause
            // and next, and close appears only when the notification is expanded.
            compactViewActions = new int[]{0, 1, 2};
            NotificationCompat.Action prevAction = new NotificationCompat.Action(MediaAgentDrawableIds.btn_backward, this.context.getString(MediaAgentStringIds.notification_previous), getPrevPendingIntent());
            NotificationCompat.Action nextAction = new NotificationCompat.Action(MediaAgentDrawableIds.btn_forward, this.context.getString(MediaAgentStringIds.notification_next), getNextPendingIntent());
            builder.addAction(prevAction).addAction(playPauseAction).addAction(nextAction).addAction(closeAction).setStyle(mediaStyle.setShowActionsInCompactView(compactViewActions));
        } else {
            // With one item, only play/pause (index 0) and close (index 1) are added, and the
            // compact view shows play/pause alone.
            compactViewActions = new int[]{0};
            builder.addAction(playPauseAction).addAction(closeAction).setStyle(mediaStyle.setShowActionsInCompactView(compactViewActions));
        }
        return builder.build();
    }

    protected PendingIntent getNextPendingIntent() {
        return getServicePendingIntent("com.samsung.audio.ACTION_NEXT");
    }

    protected PendingIntent getPausePendingIntent() {
        return getServicePendingIntent("com.samsung.audio.ACTION_PAUSE");
    }

    /**
     * All actions share request code 0. They still produce separate PendingIntents because their
     * intents differ in action, and the action is part of intent equality.
     */
    protected PendingIntent getServicePendingIntent(String action) {
        Intent intent = new Intent(this.context, this.serviceClass);
        intent.setAction(action);
        return PendingIntent.getService(this.context, 0, intent, NewApiWrapper.getPendingIntentFlags(false));
    }

    protected PendingIntent getPlayPendingIntent() {
        return getServicePendingIntent("com.samsung.audio.ACTION_PLAY");
    }

    protected PendingIntent getPrevPendingIntent() {
        return getServicePendingIntent("com.samsung.audio.ACTION_PREV");
    }

    protected PendingIntent getStopPendingIntent() {
        return getServicePendingIntent("com.samsung.audio.ACTION_STOP");
    }

    /**
     * Entry point used on each state change. Below API 31 the token is ignored; from API 31 on,
     * title and subtitle are ignored.
     */
    public Notification getUpdatedNotification(Bitmap bitmap, String title, String subtitle, boolean isMultiPlayer, boolean isPlaying, MediaSessionCompat.Token token) {
        LogModule.MediaAgent.info("AudioNotificationHelper", "getUpdatedNotification()");
        LogModule.MediaAgent.debug("AudioNotificationHelper", "title : " + title + " /subtitle : " + subtitle + " /isMultiPlayer : " + isMultiPlayer + " /isPlaying : " + isPlaying);
        if (NewApiWrapper.isBelowApi31()) {
            return buildCustomNotification(bitmap, title, subtitle, isMultiPlayer, isPlaying);
        }
        return buildCompatNotification(bitmap, isMultiPlayer, isPlaying, token);
    }

    /**
     * Returns false when the power service is unavailable, so a missing PowerManager counts as
     * screen off.
     */
    protected boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        return (powerManager == null || !powerManager.isInteractive()) ? false : true;
    }
}
