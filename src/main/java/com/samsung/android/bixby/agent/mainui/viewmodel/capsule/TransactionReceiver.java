/*
 * Logs each broadcast and passes its intent to CapsuleTransactionHandler.handleTransaction on the
 * RxJava io scheduler, so onReceive returns without waiting for that handling to finish.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class TransactionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogModule.CoreSvc.info("TransactionReceiver", "onReceive()");
        Completable.fromAction(() -> CapsuleTransactionHandler.handleTransaction(intent))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
