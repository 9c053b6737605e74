/*
 * Saves a changed home hub location id when the location change broadcast arrives, but only on
 * devices where the home hub feature flag is enabled.
 */
package com.samsung.android.bixby.agent.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.device.HomeHubLocationUpdater;

public class HomeHubLocationChangedReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        if (!FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled()) {
            LogModule.CoreSvc.error("HomeHubLocationChangedReceiver", "unsupported device");
            return;
        }
        LogModule.CoreSvc.info("HomeHubLocationChangedReceiver", "onReceive: " + intent.getAction());
        if ("com.samsung.android.homehub.action.HOMEHUB_LOCATION_CHANGE".equals(intent.getAction())) {
            // This is null if the extra is absent, and it is passed on unchanged.
            String stringExtra = intent.getStringExtra("locationId");
            LogModule.CoreSvc.info("HomeHubLocationChangedReceiver", "Got locationId changed: " + stringExtra);
            // Saving runs on a new named thread so that onReceive returns without waiting; the
            // lambda captures the context and the id.
            new Thread(() -> HomeHubLocationUpdater.saveLocationId(context, stringExtra), "HOME_HUB_LOCATION_BACKGROUND_UPDATER").start();
        }
    }
}
