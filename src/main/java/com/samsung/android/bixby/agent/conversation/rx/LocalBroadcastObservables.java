package com.samsung.android.bixby.agent.conversation.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import c.q.a.a;

import f.d.q;

public final class LocalBroadcastObservables {

    public static q<Intent> observeLocalBroadcast(Context context, IntentFilter filter) {
        return q.t(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    emitter.d(intent);
                }
            };

            // Looked up once per subscription so that the same localBroadcastManager registers and
            // unregisters the receiver.
            a localBroadcastManager = a.b(context);
            localBroadcastManager.c(receiver, filter);
            emitter.c(() -> localBroadcastManager.e(receiver));
        });
    }

    public static q<Intent> observeLocalActions(Context context, String... actions) {
        // As with observeActions, an empty actions list gives a filter that matches nothing.
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        return observeLocalBroadcast(context, filter);
    }
}
