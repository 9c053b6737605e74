/*
 * Starts as a service and posts a notification for the quick-command log entry. It then builds a
 * second notification on that entry's channel and, on API 26 and later, runs as a foreground
 * service with it. Each start command repeats this, closes any statically held handle, and asks
 * not to be restarted.
 */
package com.samsung.android.bixby.agent.mainui.service;

import com.samsung.android.bixby.agent.tracker.LogDao;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.R;

import eh0.NewApiWrapper;

import java.util.Optional;

import k4.ServiceHandle;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

public class QuickCommandService extends Service {

    /**
     * When set, this handle is closed after every start command; it is never cleared here.
     */
    public static ServiceHandle callback;
    public static boolean foregroundStarted;

    @Override
    public final void onCreate() {
        super.onCreate();
        LogModule.MainUi.info("QuickCommandService", "onCreate");
    }

    @Override
    public final void onDestroy() {
        LogModule.MainUi.info("QuickCommandService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        LogModule.MainUi.info("QuickCommandService", "onStartCommand : " + intent + flags);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        LogDao quickCommand = LogDao.QUICK_COMMAND;
        NewApiWrapper.notify(notificationManager, quickCommand.getChannelId(),
                PromotionUtils.buildPendingIntent(quickCommand.getAction(), this), 2);

        // Start Notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, quickCommand.getChannelId());
        builder.mNotification.icon = R.drawable.bixby_push_notification_icon;
        startNotificationImage(builder);

        // Optional.ofNullable skips the close when no handle was set.
        Optional.ofNullable(callback).ifPresent(ServiceHandle::close);
        // START_NOT_STICKY stops the system from recreating the service after it is killed.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported.
        return null;
    }

    private void startNotificationImage(NotificationCompat.Builder builder) {
        Notification notification = builder.build();
        // On a null notification the service logs and never enters the foreground; below API 26 it
        // also stays in the background.
        if (notification == null) {
            LogModule.Common.error("NewApiWrapper",
                    "startQuickCommandNotificationIfRequiredByOs: null service or null notification");
        } else if (Build.VERSION.SDK_INT >= 26) {
            // Notification id 33 is fixed, so each start command replaces the same foreground
            // notification.
            startForeground(33, notification);
            NewApiWrapper.quickCommandForeground = true;
        }
    }
}
