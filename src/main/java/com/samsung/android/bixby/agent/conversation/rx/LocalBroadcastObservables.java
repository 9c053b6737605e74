/*
 * Follows the same pattern as the system broadcast wrappers but goes through
 * LocalBroadcastManager, so only Intents sent inside this process arrive. Each subscription
 * registers its own receiver and unregisters it on disposal.
 */
package com.samsung.android.bixby.agent.conversation.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Observable;

public final class LocalBroadcastObservables {

    public static Observable<Intent> observeLocalBroadcast(Context context, IntentFilter filter) {
        return Observable.create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    emitter.onNext(intent);
                }
            };

            // The same manager instance serves both registration and the cancel callback, so the
            // receiver is removed from where it was added.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localBroadcastManager.registerReceiver(receiver, filter);
            emitter.setCancellable(() -> localBroadcastManager.unregisterReceiver(receiver));
        });
    }

    /**
     * Puts all actions into one filter; an empty list gives a filter that matches nothing.
     */
    public static Observable<Intent> observeLocalActions(Context context, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return observeLocalBroadcast(context, filter);
    }
}
