/*
 * Turns context-registered broadcasts into an Observable of Intents. Each subscription registers
 * its own receiver with the filter, the optional sender permission and the optional handler. It
 * forwards every received intent and unregisters the receiver on dispose. The action-string
 * overload builds the filter first, and the two-argument overload passes null for both permission
 * and handler. The stream never completes by itself, so the receiver stays registered until the
 * subscriber disposes.
 */
package com.samsung.android.bixby.agent.mainui.rxbinding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

public final class RxBroadCastReceiver {
    @NonNull
    public static Observable<Intent> create(@NonNull Context context, @NonNull String... actions) {
        IntentFilter filter = new IntentFilter();
        // With no actions the filter matches no broadcast, so the stream stays silent.
        for (final String action : actions) {
            filter.addAction(action);
        }
        return create(context, filter);
    }

    @NonNull
    public static Observable<Intent> create(@NonNull Context context, @NonNull IntentFilter filter) {
        return create(context, filter, null, null);
    }

    @NonNull
    public static Observable<Intent> create(
            @NonNull Context context,
            @NonNull IntentFilter filter,
            @Nullable String broadcastPermission,
            @Nullable Handler scheduler) {
        // The body runs once per subscriber, so two subscriptions mean two separate registrations.
        return Observable.<Intent>create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context1, Intent intent) {
                    emitter.onNext(intent);
                }
            };
            // A null permission accepts any sender, and a null handler delivers onReceive on the
            // main thread.
            context.registerReceiver(receiver, filter, broadcastPermission, scheduler);

            // Runs on dispose or termination; without it the receiver, and the context it holds,
            // would stay registered.
            emitter.setCancellable(() ->
                    context.unregisterReceiver(receiver));
        });
    }
}
