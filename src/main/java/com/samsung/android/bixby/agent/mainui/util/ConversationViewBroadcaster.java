/*
 * Sends broadcasts with the SHOW_CONVERSATION_VIEW action to this app's own package, with one
 * method for each way of opening the conversation view. Each method starts from
 * createConversationIntent and adds its own extras for a decision, a hint, a capsule selection, a
 * processing state or a typed text request.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ConversationViewBroadcaster {

    /**
     * setPackage limits delivery to receivers in this app's package; the intent also carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private static Intent createConversationIntent(Context context) {
        return new Intent("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage(context.getPackageName());
    }

    public static void showConversationWithDecision(Context context, String nlgString, String decisionId) {
        Intent intent = createConversationIntent(context)
                .putExtra("decisionId", decisionId)
                .putExtra("nl", nlgString);
        context.sendBroadcast(intent);
    }

    public static void showConversationHint(Context context, String nlgString) {
        Intent intent = createConversationIntent(context)
                .putExtra("nl", nlgString)
                .putExtra("LAUNCH_METHOD", "CONVERSATION_HINT")
                .putExtra("need_tts", true);
        context.sendBroadcast(intent);
    }

    /**
     * Always sends prior_request_id as 0L and need_tts as true. The capsule id goes under the key
     * "calsuleContext", the same key that showTextRequest uses.
     */
    public static void showCapsuleSelection(Context context, String nlgString, String capsuleId) {
        Intent intent = createConversationIntent(context)
                .putExtra("nl", nlgString)
                .putExtra("LAUNCH_METHOD", "SELECT_CAPSULE")
                .putExtra("calsuleContext", capsuleId)
                .putExtra("need_tts", true)
                .putExtra("prior_request_id", 0L);
        context.sendBroadcast(intent);
    }

    public static void showProcessingConversation(Context context) {
        Intent intent = createConversationIntent(context)
                .putExtra("show_processing_conversation_view", true);
        context.sendBroadcast(intent);
    }

    public static void showTextRequest(Context context, String query, String capsuleId,
                                       long startRequestId, boolean is_from_text_understanding_page,
                                       boolean isLocationUpdated) {
        Intent intent = createConversationIntent(context)
                .putExtra("nl", query)
                .putExtra("LAUNCH_METHOD", "TEXT")
                .putExtra("FROM_UNDERSTANDING_PAGE", is_from_text_understanding_page)
                .putExtra("need_tts", false)
                .putExtra("IS_LOCATION_UPDATED", isLocationUpdated);
        // The capsule id is attached only when it is non-null and non-empty, so an empty id leaves
        // the extra absent rather than blank.
        if (!TextUtils.isEmpty(capsuleId) ) {
            intent.putExtra("calsuleContext", capsuleId);
        }
        // -1 marks no prior request: a startRequestId of 42 adds prior_request_id 42, while -1
        // omits the extra entirely.
        if (startRequestId != -1) {
            intent.putExtra("prior_request_id", startRequestId);
        }
        context.sendBroadcast(intent);
    }
}
