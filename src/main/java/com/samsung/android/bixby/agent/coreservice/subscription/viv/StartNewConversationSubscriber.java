/*
 * Handles a bus event by reading the current utterance from the shared Session singleton. When the
 * utterance is non-empty, it creates a new conversation id and then submits the text through the
 * injected RequestSubmitter as a natural-language request.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.session.Session;

public class StartNewConversationSubscriber implements EventSubscriber<BixbyEvent> {
    public final RequestSubmitter mRequestSubmitter;

    public StartNewConversationSubscriber(RequestSubmitter requestSubmitter) {
        mRequestSubmitter = requestSubmitter;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        Log.CoreSvc.i("StartNewConversationSubscriber","StartNewConversationSubscriber: "
                + Session.getInstance().getConversationInfo().getUtterance());
        String text = Session.getInstance().getConversationInfo().getUtterance();

        // TextUtils.isEmpty is true for both null and "", so a missing final speech result stops
        // here without creating a conversation id or sending a request.
        if (TextUtils.isEmpty(text)) {
            Log.CoreSvc.e("StartNewConversationSubscriber", "Something went wrong. Final asr is empty");
            return;
        }

        // create new conversationId
        Session.getInstance().createConversationId();
        // The arguments after the text are fixed literals on every call: null, -1L, 0L and two
        // false flags.
        mRequestSubmitter.submitNlRequest(text, null, -1L, 0L, false, false);
    }
}
