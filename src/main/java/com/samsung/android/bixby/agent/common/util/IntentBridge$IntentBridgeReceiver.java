/*
 * Receives a bridging broadcast that carries another intent in its extras and relaunches that
 * intent as an activity, broadcast, service or foreground service. The "targetType" string extra
 * chooses which of these happens. onReceive first rebuilds the target through
 * getUpdatedTargetIntent, which merges the bridge's remaining extras into it. It then maps the
 * type string to a dispatch code and hands the target to the matching launcher.
 */
package com.samsung.android.bixby.agent.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public class IntentBridge$IntentBridgeReceiver extends BroadcastReceiver {
    /**
     * Dispatch codes used by the two switches in onReceive; a type string that matches none of
     * them leaves the code at -1.
     */
    private static final int TYPE_ACTIVITY = 0;
    private static final int TYPE_BROADCAST = 1;
    private static final int TYPE_SERVICE = 2;
    private static final int TYPE_FOREGROUND_SERVICE = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This runs before targetType is read, so a missing "targetIntent" extra ends the call
        // before any type checks.
        Intent targetIntent = getUpdatedTargetIntent(intent);
        if (targetIntent == null) {
            Log.Common.e("IntentBridge", "targetIntent is empty!");
            return;
        }

        String targetType = intent.getStringExtra("targetType");
        if (TextUtils.isEmpty(targetType)) {
            Log.Common.e("IntentBridge", "targetType is empty!");
            return;
        }
        int type = -1;

        Log.Common.i("IntentBridge", "BridgeIntentReceiver.onReceive() - targetType:" + targetType);

        switch (targetType) {
            case "ACTIVITY":
                type = TYPE_ACTIVITY;
                break;
            case "BROADCAST":
                type = TYPE_BROADCAST;
                break;
            case "SERVICE":
                type = TYPE_SERVICE;
                break;
            case "FOREGROUND_SERVICE":
                type = TYPE_FOREGROUND_SERVICE;
                break;
            // The type stays -1 here, so the second switch matches no case and nothing is
            // launched.
            default:
                Log.Common.e("IntentBridge", "Wrong targetType: " + targetType);
                break;
        }

        switch (type) {
            case TYPE_ACTIVITY:
                LaunchUtils.startActivity(context, targetIntent);
                break;
            case TYPE_BROADCAST:
                context.sendBroadcast(targetIntent);
                break;
            case TYPE_SERVICE:
                LaunchUtils.startServiceSafely(context, targetIntent);
                break;
            case TYPE_FOREGROUND_SERVICE:
                NewApiWrapper.startForegroundServiceIfRequiredByOs(context, targetIntent);
                break;
        }
    }

    /**
     * Copies the bridge intent's extras, except the original keys, into the wrapped target intent.
     */
    public final Intent getUpdatedTargetIntent(Intent intent) {
        Intent targetIntent = intent.getParcelableExtra("targetIntent");
        if (targetIntent == null) {
            return null;
        }

        // The incoming extras are copied into a new Bundle so that removing keys below leaves the
        // bridge intent's own extras untouched; an intent with no extras gives an empty bundle.
        Bundle targetExtras = Optional.ofNullable(intent.getExtras()).map(Bundle::new).orElseGet(Bundle::new);
        // A missing "originalKeys" array becomes an empty list, so every extra is copied.
        final List<String> originalKeys = Optional.ofNullable(intent.getStringArrayExtra("originalKeys"))
                .map(Arrays::asList).orElseGet(ArrayList::new);
        for (String originalKey : originalKeys) {
            targetExtras.remove(originalKey);
        }

        // Extras whose keys the target already holds are replaced; for example "targetType" is
        // carried over into the target unless it is listed in originalKeys.
        targetIntent.putExtras(targetExtras);
        return targetIntent;
    }
}
