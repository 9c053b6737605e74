/*
 * Handles a broadcast by logging it, reading the result code, and handing the receiver, context,
 * intent and code to WwvHandleIntentTask on a new thread, so onReceive returns without waiting for
 * that work.
 */
package com.samsung.tormevan.wwv.assettrigger;

import tasks.WwvHandleIntentTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class WwvDownloadBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "WakeupWordValidator";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i(TAG, "wwv onReceived, version: 3.4.5");

        // The result code belongs to the broadcast currently being delivered, so it is read here
        // before the hand-off.
        int result = getResultCode();

        try {
            Log.i(TAG, "run handleIntent");
            new Thread(new WwvHandleIntentTask(this, context, intent, result)).start();
        } catch (Exception e) {
            Log.e(TAG, "Could not read extra from intent");
        }
    }

    public static final int DEFAULT_RESULT = 0;
}
