/*
 * Forwards every broadcast it receives, unchanged, to ResourceUpdateService as background work
 * under job id 9000, after logging the action.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.samsung.phoebus.utils.Logger2;

public class ResourcePackageUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.info("ResourcePackageUpdateReceiver", "action :: " + intent.getAction());
        JobIntentService.enqueueWork(context, ResourceUpdateService.class, 9000, intent);
    }
}
