/*
 * On an MDE link event, clears the history while keeping streams, adds back an MdeHistoryItem
 * rebuilt from the last item's request, meta, parent and stream, and marks the conversation in
 * progress.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.history.MdeHistoryItem;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

public class MdeLinkedSubscriber implements Subscriber<VivResponseEntry> {
    private final BixbyHistory sessionManager;

    public MdeLinkedSubscriber(BixbyHistory sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        LogModule.CoreSvc.info("MdeLinkedSubscriber", "event : MdeLinked");

        // Taken before the history is cleared so its fields can be copied into the new item; with
        // no last item nothing is re-added, yet the conversation is still marked in progress.
        HistoryItem item = sessionManager.peekLast();
        sessionManager.clearKeepingStreams();
        if (item != null) {
            sessionManager.add(new MdeHistoryItem(item.getRequest(), item.getMeta(), item.getParent(), item.getLock()));
        }

        ConversationSession.getInstance().markInProgress();
    }
}
