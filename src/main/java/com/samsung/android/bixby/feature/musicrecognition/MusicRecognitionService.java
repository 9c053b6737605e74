/*
 * Bound service that owns at most one recognition manager at a time. A client binds and calls
 * startRecognizing to create the notification channel and a fresh manager. It then calls
 * startRecognitionWithPlayers to enter the foreground and begin recognition. That order matters,
 * because the second call starts nothing without a manager. When a result arrives, the manager is
 * stopped and dropped, the service leaves the foreground, the client's callback runs and the
 * service stops itself.
 */
package com.samsung.android.bixby.feature.musicrecognition;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;

import java.util.ArrayList;

public class MusicRecognitionService extends Service {

    private IBinder binder = new ServiceBinder();

    private MusicRecognitionManager musicRecognitionManager;

    class ServiceBinder extends Binder {
        MusicRecognitionService getService() {
            return MusicRecognitionService.this;
        }
    }

    /**
     * The null check makes teardown happen once even if a second result arrives; the callback and
     * stopSelf still run every time.
     */
    private void onRecognitionResult(MusicRecognitionManager.ResultCallback callback,
            String result) {
        if (musicRecognitionManager != null) {
            musicRecognitionManager.stopRecognition();
            musicRecognitionManager = null;

            stopForeground(true);
        }
        callback.onRecognized(result);
        stopSelf();
    }

    public void startRecognizing( MusicRecognitionManager.ResultCallback callback) {

        NewApiWrapper.createChannelSimple(
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE),
                AppComponents.NotificationChannel2.BIXBY_MUSIC_RECOGNITION.getChannelId(),
                CommonUtils.getLocalizedString(this, StringResourceIds.channel_title),
                NotificationManager.IMPORTANCE_DEFAULT);
        LogModule.MusicRecog.info("MusicRecognitionService",
                "create notification channel");

        // A manager left from an earlier call is stopped before being replaced, so only the newest
        // one keeps running.
        if (musicRecognitionManager != null) {
            musicRecognitionManager.stopRecognition();
        }
        musicRecognitionManager = new MusicRecognitionManager();
        musicRecognitionManager.initialize(this, result -> onRecognitionResult(callback, result));
    }

    public void startRecognitionWithPlayers(ArrayList<String> playerList) {
        LogModule.MusicRecog.info("MusicRecognitionService", "startRecognition");
        int id = 20000;

        startForeground(id,
                new NotificationCompat.Builder(
                        this, AppComponents.NotificationChannel2.BIXBY_MUSIC_RECOGNITION.getChannelId())
                        .setSmallIcon(DrawableResources.bixby_notification_icon)
                        .setContentTitle(getString(StringResourceIds.channel_title))
                        .setContentText(getString(StringResourceIds.desc))
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
                        .setOnlyAlertOnce(true)
                        .build());
        // Without a prior startRecognizing, the service still goes foreground but no recognition
        // starts.
        if (musicRecognitionManager != null) {
            musicRecognitionManager.setPlayerList(playerList);
            musicRecognitionManager.startRecognition();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Stops a manager that is still running when the service is destroyed.
        if (musicRecognitionManager != null) {
            musicRecognitionManager.stopRecognition();
            musicRecognitionManager = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY, the system does not recreate the service after killing it; work
        // arrives through binding instead.
        return Service.START_NOT_STICKY;
    }
}
