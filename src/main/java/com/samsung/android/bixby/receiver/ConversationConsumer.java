/*
 * Redirects a show-conversation-view intent to the app's conversation view broadcast receiver and
 * reports whether it took the intent.
 */
package com.samsung.android.bixby.receiver;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class ConversationConsumer {
    public boolean consume(Context context, Intent intent) {
        String action = null;
        if (intent != null) {
            action = intent.getAction();
        }

        // A null intent leaves action null, so it ends in this false return just like any other
        // action.
        if (!"com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW".equals(action)) {
            return false;
        }

        LogModule.CoreSvc.info("ConversationConsumer", "consume : " + intent.getAction());
        intent.setAction("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW");
        // The caller's intent is changed in place into an explicit broadcast for a receiver in
        // this same package.
        intent.setClassName(context.getPackageName(), "com.samsung.android.bixby.agent.mainui.view.conversation.ConversationViewBroadcastReceiver");

        context.sendBroadcast(intent);

        return true;
    }
}
