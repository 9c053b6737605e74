/*
 * Wraps context broadcast registration in RxJava Observables. Each subscription registers its own
 * receiver, forwards every matching Intent, and unregisters when disposed. The streams never
 * complete on their own.
 */
package com.samsung.android.bixby.agent.conversation.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import io.reactivex.Observable;

public final class BroadcastObservables {

    public static Observable<Intent> observeBroadcast(Context context, IntentFilter filter) {
        return observeBroadcastWithPermission(context, filter, null, null);
    }

    /**
     * A null permission puts no permission requirement on senders, and a null handler makes the
     * receiver run on the main thread.
     */
    public static Observable<Intent> observeBroadcastWithPermission(Context context,
                                                           IntentFilter filter,
                                                           String permission,
                                                           Handler handler) {
        return Observable.create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    emitter.onNext(intent);
                }
            };

            context.registerReceiver(receiver, filter, permission, handler);
            // Unregistering on disposal stops the receiver from outliving its subscriber.
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        });
    }

    /**
     * Puts all given actions into one filter; with no actions the filter matches nothing.
     */
    public static Observable<Intent> observeActions(Context context, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return observeBroadcast(context, filter);
    }
}
