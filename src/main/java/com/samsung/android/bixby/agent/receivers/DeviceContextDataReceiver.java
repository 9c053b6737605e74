/*
 * Calls SmartThingsDataUpdater.refreshSmartThingsData when the cloud server info broadcast
 * arrives; every other action is only logged. The refresh runs directly inside onReceive, on the
 * thread that delivers the broadcast.
 */
package com.samsung.android.bixby.agent.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.device.SmartThingsDataUpdater;

public class DeviceContextDataReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        LogModule.CoreSvc.info("DeviceContextDataReceiver", "onReceive: " + intent.getAction());
        if ("com.samsung.android.oneconnect.ACTION_INFO_CLOUD_SERVER".equals(intent.getAction())) {
            SmartThingsDataUpdater.refreshSmartThingsData(context);
        }
    }
}
