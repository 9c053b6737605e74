/*
 * DaggerBroadcastReceiver subclass that notifies the on-device connection of a setting change and
 * then hands each broadcast to WakeupConsumer.
 */
package com.samsung.android.bixby.receiver;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

public class WakeupReceiver extends dagger.android.DaggerBroadcastReceiver {
    OnDeviceCesConnection consumer;

    @Override
    public void onReceive(Context context, Intent intent) {
        // DaggerBroadcastReceiver performs its injection in super.onReceive, so this call runs
        // before the consumer field is used.
        super.onReceive(context, intent);

        LogModule.CoreSvc.info("WakeupReceiver", "onReceive");
        consumer.onSettingChanged(context.getApplicationContext(), false);
        boolean consumed = WakeupConsumer.consume(context, intent, consumer);
        LogModule.CoreSvc.info("WakeupReceiver", "onReceive consumed: " + consumed);
    }
}
