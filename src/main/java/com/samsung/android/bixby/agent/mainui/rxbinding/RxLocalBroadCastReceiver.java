/*
 * Same Observable-of-Intents pattern as the context-based receiver, but bound to
 * LocalBroadcastManager, so only intents sent in-process through that manager arrive. Each
 * subscription registers a fresh receiver and removes it when disposed. The action-string overload
 * builds the filter before delegating.
 */
package com.samsung.android.bixby.agent.mainui.rxbinding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Observable;

public final class RxLocalBroadCastReceiver {
    @NonNull
    public static Observable<Intent> create(@NonNull Context context, @NonNull String... actions) {
        IntentFilter filter = new IntentFilter();
        for (final String action : actions) {
            filter.addAction(action);
        }
        return create(context, filter);
    }

    @NonNull
    public static Observable<Intent> create(@NonNull Context context, @NonNull IntentFilter filter) {
        return Observable.<Intent>create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context1, Intent intent) {
                    // LocalBroadcastManager dispatches on the main thread, so subscribers get
                    // onNext there unless they switch schedulers.
                    emitter.onNext(intent);
                }
            };

            // Captured once so the cancel action unregisters from the same manager the receiver
            // was registered with.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localBroadcastManager.registerReceiver(receiver, filter);

            emitter.setCancellable(() ->
                    localBroadcastManager.unregisterReceiver(receiver));
        });
    }
}
