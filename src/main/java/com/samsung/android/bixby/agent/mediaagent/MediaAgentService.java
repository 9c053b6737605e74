/*
 * A bound service that puts itself in the foreground while MediaBrowserHelper connects to a media
 * app for one request. Clients reach the instance through LocalBinder and call connectToMediaApp.
 * Later, stop leaves the foreground, stops the service and cancels the notification.
 */
package com.samsung.android.bixby.agent.mediaagent;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mediaagent.browser.MediaBrowserHelper;
import com.samsung.android.bixby.agent.mediaagent.playback.NotificationHelper;

import app.trigger.callback.ResultCallback;

import java.util.Map;

public class MediaAgentService extends Service {

    private IBinder binder = new LocalBinder();
    private NotificationHelper foregroundNotifier;

    public void connectToMediaApp(Context context, String packageName, String goal, Map params,
                                  Bundle contextInfo, ResultCallback callback) {

        LogModule.MediaAgent.info("MediaAgentService", "connectToMediaApp");
        foregroundNotifier = new NotificationHelper(context);
        // Notification id 2 must match the id that stop cancels.
        startForeground(2, foregroundNotifier.createNotificationBuilder().build());
        MediaBrowserHelper mediaBrowser = MediaBrowserHelper.getInstance();
        mediaBrowser.stop();
        mediaBrowser.start(context, packageName, goal, params, contextInfo, callback);
    }

    public void stop() {
        LogModule.MediaAgent.info("MediaAgentService", "stop");
        stopForeground(true);
        stopSelf();
        // foregroundNotifier is set only by connectToMediaApp, so stop relies on that call having
        // run first.
        foregroundNotifier.cancelNotification(2);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the service is started and then killed, the system does not recreate it.
        return Service.START_NOT_STICKY;
    }

    /**
     * Returns the service object itself, which works only for clients in the same process.
     */
    class LocalBinder extends Binder {
        MediaAgentService getService() {
            return MediaAgentService.this;
        }
    }
}
