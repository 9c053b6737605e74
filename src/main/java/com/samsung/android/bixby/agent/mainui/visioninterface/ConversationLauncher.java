/*
 * Broadcasts a SHOW_CONVERSATION_VIEW intent, limited to the caller's own package. It carries the
 * given text as action_request_value, an empty nl extra and the launch method AUTO_GENERATED.
 */
package com.samsung.android.bixby.agent.mainui.visioninterface;

import android.content.Context;
import android.content.Intent;

/**
 * Locally defined convenience class.
 */
public class ConversationLauncher {

    public static void showConversation(Context context, String finalResult) {

        Intent showIntent = new Intent("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW");
        showIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        showIntent.putExtra("nl", "");
        showIntent.putExtra("action_request_value", finalResult);
        showIntent.putExtra("LAUNCH_METHOD", "AUTO_GENERATED");
        showIntent.setPackage(context.getPackageName());
        context.sendBroadcast(showIntent);
    }
}
