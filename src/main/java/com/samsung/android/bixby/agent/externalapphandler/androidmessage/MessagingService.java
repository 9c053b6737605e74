/*
 * Bound-only Android service that returns the same MessengerBinder, created with this service, to
 * every client that binds; binding and unbinding are only logged, and onUnbind keeps the base
 * class result.
 */
package com.samsung.android.bixby.agent.externalapphandler.androidmessage;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import messaging.MessengerBinder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MessagingService extends Service {

    private static final String TAG = "MessagingService";

    /**
     * Built once per service instance, so all bound clients share it.
     */
    public final MessengerBinder binder = new MessengerBinder(this);

    public MessagingService() {
        LogModule.ExternalAppHandler.log(TAG, "MessagingService()");
    }

    @Override
    public final IBinder onBind(Intent intent) {
        LogModule.ExternalAppHandler.log(TAG, "onBind()");
        return binder;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        LogModule.ExternalAppHandler.log(TAG, "onUnbind()");
        return super.onUnbind(intent);
    }
}
