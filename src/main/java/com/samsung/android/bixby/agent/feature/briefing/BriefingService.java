/*
 * Foreground service that runs a briefing task off the main thread while holding a wake lock.
 * onCreate creates the low-importance briefing notification channel and promotes the service to
 * the foreground with a notification on it. Each onStartCommand acquires a wake lock and
 * subscribes the briefing task on the background scheduler. onDestroy, reached after stopSelf such
 * as from onTimeout, disposes the subscription, releases the wake lock and removes the
 * notification.
 */
package com.samsung.android.bixby.agent.feature.briefing;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import reactive.Subscription;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.core.app.t;

import briefingkit.ChannelNotifier;
import briefingkit.Colors;
import briefingkit.Drawables;
import briefingkit.Strings;

import java.util.Optional;

import notifications.NotificationChannels;

import schedulers.Schedulers;

import handlers.WakeLockReleaser;

import functions.WakeLockAcquirer;

import consumers.WakeLockConsumer;

import completables.CompletableOperator;

import channels.ChannelId;

public class BriefingService extends Service {
    public static final int DEFAULT_ID = 0;

    private static final String TAG = "BriefingService";

    /**
     * Null when the power service was unavailable; releaseWakeLock skips it then.
     */
    public PowerManager.WakeLock wakeLock;
    public int serviceState;
    public Subscription subscription;
    public ChannelNotifier channelNotifier;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        LogModule.BriefingService.log(TAG, "onCreate");
        subscription = new Subscription();
        channelNotifier = new ChannelNotifier(getApplicationContext());

        Context context = getApplicationContext();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before the notification below is posted on the same channel id.
        NotificationChannels.createChannel(
                notificationManager,
                ChannelId.BIXBY_BRIEFING.getId(),
                com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.K(context, Strings.briefing_channel_title),
                NotificationManager.IMPORTANCE_LOW);

        t builder = new t(context, ChannelId.BIXBY_BRIEFING.getId());
        builder.v.icon = Drawables.bixby_notification_icon;
        builder.e = t.c(context.getResources().getString(Strings.briefing_channel_title));
        builder.p = getColor(Colors.common_base_notification_app_name);
        builder.e(16, true);

        // Done in onCreate, so the foreground notification is in place before any start command
        // runs the briefing.
        startForeground(20000, builder.b());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LogModule.BriefingService.log(TAG, "onDestroy");
        serviceState = 0;
        // Skipping an already disposed subscription keeps dispose from running twice.
        if (subscription != null && !subscription.disposed) {
            subscription.dispose();
        }
        releaseWakeLock();
        // true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        acquireWakeLock();
        startBriefing(intent);
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until a new start request arrives.
        return Service.START_NOT_STICKY;
    }

    private void acquireWakeLock() {
        // A missing PowerManager leaves wakeLock null, and the Optional chain then skips the
        // consumer.
        wakeLock = (PowerManager.WakeLock) Optional.ofNullable((PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE))
                .map(new WakeLockAcquirer(29))
                .orElse(null);
        Optional.ofNullable(wakeLock).ifPresent(new WakeLockConsumer(22));
    }

    private void releaseWakeLock() {
        LogModule.BriefingService.log(TAG, "releaseWakeLock");
        Optional.ofNullable(wakeLock).ifPresent(new WakeLockReleaser(22));
    }

    private void startBriefing(Intent intent) {
        LogModule.BriefingService.log(TAG, "startBriefing");
        com.google.common.cache.e_2 briefingTask = new com.google.common.cache.e_2(12, this, intent);
        // subscribeOn moves the task off the calling main thread; subscribe returns at once, so
        // onStartCommand does not wait for the briefing.
        new CompletableOperator(briefingTask, 5)
                .subscribeOn(Schedulers.background)
                .subscribe();

    }

    @Override
    public final void onTimeout(int startId) {
        super.onTimeout(startId);
        LogModule.BriefingService.log(TAG, "onTimeout start release..");
        stopSelf();
    }
}
