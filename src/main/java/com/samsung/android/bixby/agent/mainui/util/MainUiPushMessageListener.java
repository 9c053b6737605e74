/*
 * Handles push messages whose code is CAPSULE:UTTERANCE_EXECUTION. The Base64 message is decoded
 * to text and broadcast inside the app to show the conversation view with that text. initialize
 * registers a single instance built through a holder class. handle returns false for any other
 * code or an empty message, and true once the broadcast is sent.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushHandlerRegistry;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class MainUiPushMessageListener implements PushHandlerRegistry.PushHandler {
    private static final String TAG = "MainUiPushMessageListener";

    private MainUiPushMessageListener() {
    }

    public static void initialize() {
        // The holder class builds the instance on first access; class initialization runs that
        // only once.
        InstanceHolder.INSTANCE.register();
    }

    @Override
    public boolean handle(Context context, Map<String, String> pushData) {
        // A missing code also gives false here.
        if (!"CAPSULE:UTTERANCE_EXECUTION".equals(pushData.get("code"))) {
            return false;
        }

        return handleUtteranceExecution(context, pushData);
    }

    private boolean handleUtteranceExecution(Context context,
                                             Map<String, String> pushData) {
        String message = pushData.get("message");

        // Covers both an absent key and an empty string, which are logged and left unhandled.
        if (TextUtils.isEmpty(message)) {
            LogModule.MainUi.error(TAG, "CAPSULE:UTTERANCE_EXECUTION " +
                    "push has no message");
            return false;
        }

        LogModule.MainUi.info(TAG, "CAPSULE:UTTERANCE_EXECUTION message: " + message);
        // The text uses the URL-safe alphabet with no line breaks or padding, and the decoded
        // bytes are read as UTF-8.
        String nlText = new String(Base64.decode(message, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                StandardCharsets.UTF_8);
        sendConversationBroadcast(context, nlText);
        return true;
    }

    private static void sendConversationBroadcast(final Context context, String nlText) {
        Intent showConversationIntent = new Intent("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW");
        showConversationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Limiting the broadcast to this package means only this app's receivers get it.
        showConversationIntent.setPackage(context.getPackageName());
        showConversationIntent.putExtra("nl", nlText);
        // Marks the launch as a text guide and asks for the text to be spoken.
        showConversationIntent.putExtra("LAUNCH_METHOD", "TEXT_GUIDE");
        showConversationIntent.putExtra("need_tts", true);
        context.sendBroadcast(showConversationIntent);
    }

    private static class InstanceHolder {
        private static final MainUiPushMessageListener INSTANCE =
                new MainUiPushMessageListener();
    }

}
