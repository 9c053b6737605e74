/*
 * Receives a broadcast, wraps the incoming intent in a TransactionIntent and builds a
 * TransactionTask from it. The task is subscribed on the scheduler held in
 * SchedulerProvider.background, and the returned subscription is not kept.
 */
package com.samsung.android.bixby.agent.mainui.capsule.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bd0.SchedulerProvider;

import gm.TransactionIntent;

import oc0.TransactionTask;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class TransactionReceiver extends BroadcastReceiver {
    private static final String TAG = "TransactionReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogModule.CoreSvc.info(TAG, "onReceive()");
        TransactionIntent transactionIntent = new TransactionIntent(intent, 1);
        new TransactionTask(transactionIntent, 3).subscribeOn(SchedulerProvider.background).subscribe();
    }
}
