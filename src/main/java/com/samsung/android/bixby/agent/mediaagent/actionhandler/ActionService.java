/*
 * Bound service that makes itself a short foreground service while clients are bound. onBind
 * starts the service with startForegroundService; the resulting onStartCommand posts the
 * NotificationFactory notification as a short-service foreground, and onUnbind or onTimeout leave
 * the foreground and stop the service.
 */
package com.samsung.android.bixby.agent.mediaagent.actionhandler;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import mediaui.NotificationFactory;

import binders.ActionBinder;

public class ActionService extends Service {

    private static final String TAG = "ActionService";

    public final ActionBinder binder = new ActionBinder(this);

    public ActionService() {
        LogModule.MediaAgent.log(TAG, "ActionService()");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LogModule.MediaAgent.log(TAG, "onCreate()");
    }

    @Override
    public final IBinder onBind(Intent intent) {
        LogModule.MediaAgent.log(TAG, "onBind()");
        Intent serviceIntent = new Intent(this, getClass());
        LogModule.MediaAgent.log("NewApiWrapper", "startForegroundService()");
        // Android requires a service started this way to call startForeground soon after, which
        // onStartCommand does.
        startForegroundService(serviceIntent);
        return binder;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        LogModule.MediaAgent.log(TAG, "onUnbind()");
        stopForeground(true);
        stopSelf();
        // true asks the system to call onRebind when clients bind again later.
        return true;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        LogModule.MediaAgent.log(TAG, "onStartCommand()");
        Notification notification = NotificationFactory.create(this).b();
        LogModule.MediaAgent.log("NewApiWrapper", "startForegroundServiceWithServiceType()");
        // The short-service type limits how long the service may stay in the foreground; when that
        // time runs out, onTimeout is called.
        startForeground(2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE);
        return Service.START_NOT_STICKY;
    }

    @Override
    public final void onTimeout(int startId) {
        super.onTimeout(startId);
        LogModule.MediaAgent.log(TAG, "onTimeout start release..");
        stopForeground(true);
        stopSelf();
    }
}
