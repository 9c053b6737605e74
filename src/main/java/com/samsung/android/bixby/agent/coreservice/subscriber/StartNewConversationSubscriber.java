/*
 * Starts a new conversation from the final transcript saved in history. If that transcript is
 * non-empty, the session is reset and the transcript is submitted as a new request.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

public class StartNewConversationSubscriber implements Subscriber<VivResponseEntry> {
    private final RequestSubmitter conversationManager;

    public StartNewConversationSubscriber(final RequestSubmitter conversationManager) {
        this.conversationManager = conversationManager;
    }

    @Override
    public void onEvent(final VivResponseEntry event) {
        LogModule.CoreSvc.info("StartNewConversationSubscriber", "StartNewConversationSubscriber: "
                + ConversationSession.getInstance().getHistory().getTranscript());
        String transcript = ConversationSession.getInstance().getHistory().getTranscript();
        // TextUtils.isEmpty treats null and "" alike, so a missing final transcript ends the
        // handler before the session is reset.
        if (TextUtils.isEmpty(transcript)) {
            LogModule.CoreSvc.error("StartNewConversationSubscriber", "Something went wrong. Final asr is empty");
            return;
        }

        // The reset comes before the submit, so the request goes into the freshly reset session
        // rather than the old one.
        ConversationSession.getInstance().resetConversation();
        conversationManager.submitRequest(transcript, null, 0L, false, false);
    }
}
