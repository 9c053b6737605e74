/*
 * Service kept in the foreground while a quick command runs, started and stopped through the
 * static start and stop methods. The static started and pendingStopRunnable fields are shared by
 * every caller and by the service instance. If NewApiWrapper reports the foreground as started,
 * stop ends the service at once. Otherwise it stores the stop, and onStartCommand runs it right
 * after posting the foreground notification. start clears any stored stop, so a start that follows
 * an unfinished stop keeps the service running.
 */
package com.samsung.android.bixby.agent.mainui.window.quickcommand;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.DrawableResources;

import java.util.Optional;

public class QuickCommandService extends Service {

    private static boolean started;
    private static Runnable pendingStopRunnable;

    /**
     * Creates the low-importance quick command channel before building the notification, because
     * the builder only names the channel by its id.
     */
    private Notification createNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        AppComponents.NotificationChannel2 channel = AppComponents.NotificationChannel2.QUICK_COMMAND;
        NewApiWrapper.createChannelSimple(
            manager,
            channel.getChannelId(),
            CommonUtils.getLocalizedString(this, channel.getNameResId()),
            NotificationManager.IMPORTANCE_LOW
        );
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel.getChannelId());
        builder.setSmallIcon(DrawableResources.bixby_push_notification_icon);
        return builder.build();
    }

    public static void start(Context context) {
        LogModule.MainUi.info("QuickCommandService", "startService");
        Intent intent = new Intent(context, QuickCommandService.class);
        NewApiWrapper.startForegroundServiceIfRequiredByOs(context, intent);
        started = true;
        // Drops any stop that was still waiting for onStartCommand.
        pendingStopRunnable = null;
    }

    public static void stop(Context context) {
        LogModule.MainUi.info("QuickCommandService", "stopService");
        // A second stop, or a stop with no start before it, does nothing.
        if (!started) return;
        // If the service is not in the foreground yet, the stop is left
        // for onStartCommand to run.
        started = false;
        pendingStopRunnable = () -> {
            started = true;
            context.stopService(new Intent(context, QuickCommandService.class));
        };
        // On the immediate path the foreground flag is reset, so the next cycle's stop waits for
        // its own foreground call.
        if (NewApiWrapper.isForegroundStarted()) {
            LogModule.MainUi.info("QuickCommandService", "Run StopServiceRunnable of stopService");
            pendingStopRunnable.run();
            pendingStopRunnable = null;
            started = false;
            NewApiWrapper.setForegroundStarted(false);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogModule.MainUi.info("QuickCommandService", "onCreate");
    }

    @Override
    public void onDestroy() {
        LogModule.MainUi.info("QuickCommandService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogModule.MainUi.info("QuickCommandService", "onStartCommand : " + intent + flags);
        // Posts the foreground notification first, so a stored stop runs only after the service
        // has entered the foreground.
        NewApiWrapper.startForegroundNotificationIfRequiredByOs(
            this, 33, createNotification());
        Optional.ofNullable(pendingStopRunnable).ifPresent(runnable -> {
            LogModule.MainUi.info("QuickCommandService", "Run StopServiceRunnable of onStartCommand");
            runnable.run();
            pendingStopRunnable = null;
            // As in stop(): the next cycle's stop waits for its own foreground call.
            NewApiWrapper.setForegroundStarted(false);
        });
        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // another start request arrives.
        return Service.START_NOT_STICKY;
    }

}
