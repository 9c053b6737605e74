package com.samsung.android.bixby.agent.conversation.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import f.d.q;

public final class BroadcastObservables {

    public static q<Intent> observeBroadcast(Context context, IntentFilter filter) {
        // A null permission lets any sender deliver. A null handler runs onReceive on the main
        // thread.
        return observeBroadcastWithPermission(context, filter, null, null);
    }

    public static q<Intent> observeBroadcastWithPermission(Context context,
                                                           IntentFilter filter,
                                                           String permission,
                                                           Handler handler) {
        return q.t(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    emitter.d(intent);
                }
            };

            // Each subscription registers its own receiver, and the lambda below unregisters that
            // same instance.
            context.registerReceiver(receiver, filter, permission, handler);
            emitter.c(() -> context.unregisterReceiver(receiver));
        });
    }

    public static q<Intent> observeActions(Context context, String... actions) {
        // With no actions the filter matches no intent, so the stream never emits.
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return observeBroadcast(context, filter);
    }
}
