/*
 * Opens a blank activity for a caller and passes that activity to the caller's callback. start()
 * stores the callback under a new integer id in a static map, puts that id in the intent, and
 * launches either directly or through a PendingIntent, depending on a feature flag. onCreate looks
 * the id up, hands the activity to the callback, and finishes at once if no entry exists. The
 * counter and map are static, so every instance shares them.
 */
package com.samsung.android.bixby.agent.mainui.resultbridge.view;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import d60.PendingHideAction;

import eh0.NewApiWrapper;

import java.util.HashMap;

import lo.ResultCallback;

import mo.ResultCallbackHolder;

import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

import com.samsung.android.bixby.agent.common.util.provision.FeatureFlags;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import zl.ConversationWindowFlags;

public class ResultBridgeActivity extends ConversationWindowFlags {

    /**
     * Ids only grow, so each start gets a fresh key; an entry stays in the map until that activity
     * finishes.
     */
    public static int requestCounter = 0;
    /**
     * Keyed by the id carried in the REQUEST_CODE extra; onCreate reads it and onDestroy removes
     * it.
     */
    public static final HashMap<Integer, ResultCallbackHolder> pendingRequests = new HashMap<>();

    /**
     * Holds -1 when the intent had no REQUEST_CODE extra; onDestroy uses it to find the entry to
     * remove.
     */
    public int requestId;

    public static void start(Context context, ResultCallback callback) {
        int requestId = requestCounter++;
        LogModule.MainUi.info("ResultBridgeActivity", "start requestId=" + requestId);

        ResultCallbackHolder resultCallbackHolder = new ResultCallbackHolder(callback);
        pendingRequests.put(requestId, resultCallbackHolder);

        Intent intent = new Intent(context, ResultBridgeActivity.class);
        intent.putExtra("REQUEST_CODE", requestId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PromotionUtils.prepareIntent(context, intent);

        // Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity context such as a service
        // starts an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (FeatureFlags.isPendingIntentLaunchRequired()) {
            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent
            // and replaces it, so its extras carry the current requestId.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, intent, NewApiWrapper.pendingIntentFlags(false) | PendingIntent.FLAG_CANCEL_CURRENT);
            PendingHideAction.startPendingIntent(context, pendingIntent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestId = getIntent().getIntExtra("REQUEST_CODE", -1);
        ResultCallbackHolder resultCallbackHolder = pendingRequests.get(requestId);
        // An intent replayed from recents keeps an id whose entry was removed when the first run
        // finished, so the lookup misses.
        if (resultCallbackHolder == null) {
            LogModule.MainUi.info("ResultBridgeActivity", "onCreate finish by no request. This maybe relaunch from recent " +
                    "without request");
            finish();
            return;
        }
        LogModule.MainUi.info("ResultBridgeActivity", "onCreate " + requestId);

        resultCallbackHolder.callback.onActivityReady(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LogModule.MainUi.info("ResultBridgeActivity", "onDestroy, RequestId=" + requestId);

        // This is the only place entries leave the map, once the activity is finishing; a
        // configuration change keeps the entry for the recreated activity.
        if (isFinishing()) {
            pendingRequests.remove(requestId);
        }
    }
}
