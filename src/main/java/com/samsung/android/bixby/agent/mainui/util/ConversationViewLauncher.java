/*
 * Builds the conversation-view intent scoped to this app's package and sends it as a broadcast
 * with the processing flag set.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class ConversationViewLauncher {

    public static void sendShowMomentViewRequest(@NonNull Context context){
        context.sendBroadcast(buildBaseIntent(context).putExtra("show_processing_conversation_view", true));
    }

    public static Intent buildBaseIntent(@NonNull Context context) {
        // setPackage limits delivery to this app's components, and NEW_TASK lets callers reuse the
        // base intent to start an activity from a non-activity context.
        return new Intent("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(context.getPackageName());
    }
}
