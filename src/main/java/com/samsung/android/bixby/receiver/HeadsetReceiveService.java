/*
 * Started-only service that forwards each start intent to HeadsetEventHolder with a 700 ms delay.
 */
package com.samsung.android.bixby.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class HeadsetReceiveService extends Service {


    /**
     * Returns null, so clients cannot bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogModule.CoreSvc.debug("HeadsetReceiveService", "HeadsetReceiverService is started");

        LogModule.CoreSvc.logIntent("HeadsetReceiveService", intent);

        HeadsetEventHolder.sendDelayed(this, intent, 700);

        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY; // 2
    }
}
