/*
 * Wraps an activity or broadcast intent inside a broadcast to IntentBridgeReceiver, so the
 * returned PendingIntent always reaches that receiver first. createBridgeIntent stores the target
 * intent, its type and the list of the wrapper's own extra keys. On receipt, unwrapTargetIntent
 * strips those keys and copies every remaining extra onto the target, and onReceive then
 * dispatches the target by type. Extras that reach the wrapper after creation, such as those
 * merged from a fill-in intent at send time, therefore end up on the target.
 */
package com.samsung.android.bixby.agent.common.util;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

public class IntentBridge {

    /**
     * returns PendingIntent of TYPE_ACTIVITY
     */
    @NonNull
    public static PendingIntent createActivityPendingIntent(
            @NonNull Context context,
            int requestCode,
            @NonNull Intent intent,
            boolean isMutable) {
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent for the same request code and
        // wrapper component has its extras replaced, so a new target overwrites the earlier one
        // for that code.
        return PendingIntent.getBroadcast(
                context,
                requestCode,
                createBridgeIntent(context, intent, IntentBridgeReceiver.TYPE_ACTIVITY),
                NewApiWrapper.getPendingIntentFlags(isMutable)
                        | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * returns PendingIntent of TYPE_BROADCAST
     */
    @NonNull
    public static PendingIntent createBroadcastPendingIntent(
            @NonNull Context context,
            int requestCode,
            @NonNull Intent intent,
            boolean isMutable) {
        return PendingIntent.getBroadcast(
                context,
                requestCode,
                createBridgeIntent(context, intent, IntentBridgeReceiver.TYPE_BROADCAST),
                NewApiWrapper.getPendingIntentFlags(isMutable)
                        | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @NonNull
    private static Intent createBridgeIntent(
            @NonNull Context context,@NonNull Intent targetIntent, @NonNull String targetType) {
        // The key-list extra is first put with a placeholder so that getOriginalKeys counts its
        // own key. The array then holds all three wrapper keys, and the receiver removes each of
        // them, the key list included, before copying extras to the target.
        final Intent bridgeIntent =  new Intent(context, IntentBridgeReceiver.class)
                .putExtra(IntentBridgeReceiver.EXTRA_TARGET_INTENT, targetIntent)
                .putExtra(IntentBridgeReceiver.EXTRA_TARGET_TYPE, targetType)
                .putExtra(IntentBridgeReceiver.EXTRA_ORIGINAL_KEYS, "");
        // setup originalKeys
        bridgeIntent.putExtra(IntentBridgeReceiver.EXTRA_ORIGINAL_KEYS, getOriginalKeys(bridgeIntent));
        return bridgeIntent;
    }

    @NonNull
    private static String[] getOriginalKeys(@NonNull Intent intent) {
        // An intent without extras yields an empty array rather than null.
        return Optional.ofNullable(intent.getExtras())
                .map(Bundle::keySet)
                .map(set -> set.toArray(new String[0]))
                .orElse(new String[0]);
    }

    public static class IntentBridgeReceiver extends BroadcastReceiver {
        // original intent extras
        private static final String EXTRA_TARGET_INTENT = "targetIntent";
        private static final String EXTRA_TARGET_TYPE = "targetType";
        private static final String EXTRA_ORIGINAL_KEYS = "originalKeys";
        // intent type
        private static final String TYPE_ACTIVITY = "ACTIVITY";
        private static final String TYPE_BROADCAST = "BROADCAST";
        private static final String TYPE_SERVICE = "SERVICE";
        private static final String TYPE_FOREGROUND_SERVICE = "FOREGROUND_SERVICE";

        @Override
        public void onReceive(Context context, Intent bridgeIntent) {
            // Without a target intent or a type, nothing is launched; both cases only log.
            final Intent targetIntent = unwrapTargetIntent(bridgeIntent);
            if (targetIntent == null) {
                LogModule.Common.error("IntentBridge", "targetIntent is empty!");
                return;
            }
            final String targetType = bridgeIntent.getStringExtra(EXTRA_TARGET_TYPE);
            if (TextUtils.isEmpty(targetType)) {
                LogModule.Common.error("IntentBridge", "targetType is empty!");
                return;
            }
            LogModule.Common.info("IntentBridge", "BridgeIntentReceiver.onReceive() - targetType:" + targetType);
            // Service and foreground-service targets are dispatched through the launch helpers;
            // any unknown type is only logged.
            switch (targetType) {
                case TYPE_ACTIVITY:
                    LaunchUtils.startActivity(context, targetIntent);
                    break;
                case TYPE_SERVICE:
                    LaunchUtils.startServiceSafely(context, targetIntent);
                    break;
                case TYPE_FOREGROUND_SERVICE:
                    NewApiWrapper.startForegroundServiceIfRequiredByOs(context, targetIntent);
                    break;
                case TYPE_BROADCAST:
                    context.sendBroadcast(targetIntent);
                    break;
                default:
                    LogModule.Common.error("IntentBridge", "Wrong targetType: "+targetType);
            }
            return;
        }

        /**
         * returns unwrapped target intent
         */
        @Nullable
        private Intent unwrapTargetIntent(@NonNull Intent bridgeIntent) {
            final Intent targetIntent = bridgeIntent.getParcelableExtra(EXTRA_TARGET_INTENT);
            if (targetIntent == null) {
                return null;
            }
            // 1. newBundle
            @NonNull Bundle newBundle = Optional.ofNullable(bridgeIntent.getExtras())
                    .map(Bundle::new)
                    .orElseGet(Bundle::new);
            // 2. delete bridge-intent's original keys from the newBundle
            @NonNull List<String> originalKeys = Optional.ofNullable(bridgeIntent.getStringArrayExtra(EXTRA_ORIGINAL_KEYS))
                    .map(Arrays::asList)
                    .orElseGet(ArrayList::new);
            originalKeys.forEach(newBundle::remove);
            // 3. set newBundle into target-intent's extras
            targetIntent.putExtras(newBundle);
            return targetIntent;
        }
    }
}
