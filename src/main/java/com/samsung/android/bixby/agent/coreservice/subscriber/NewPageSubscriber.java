/*
 * Resets the client for a new page. onEvent first replays the prior request from BixbyHistory to
 * the renderer store, or, when none is found, dispatches an intent built from the entry's update
 * time and label. It then clears the prompt-shown flag, sends onReset to the client and ends the
 * session unless one is still open.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

public class NewPageSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {
    private final RendererCommandRequester conversationStore;
    private final BixbyHistory history;

    public NewPageSubscriber(ExtendedVoiceServiceController agentService, RendererCommandRequester conversationStore, BixbyHistory history) {
        super(agentService);
        this.conversationStore = conversationStore;
        this.history = history;
    }

    /**
     * Ends the session only when isSessionOpen() reports false; an open session is left as it is.
     */
    private void refreshHistory() {
        if (isSessionOpen()) {
            return;
        }

        endSession();
    }

    private void finishNewPage() {
        if (rejectIfBusy()) return;
        restart();
        notifyError();
        // The flag is reset to false here, and RendererEventSubscriber sets it back to true when a
        // prompt is rendered.
        agentService.getPromptStatus().setPromptShown(false);

        dispatchNewPage();
    }

    private void dispatchNewPage() {
        // onReset is sent before the second busy check, so the client is reset even when
        // rejectIfBusy() then stops the restart and history refresh.
        dispatchToClient(AgentListener::onReset);

        if (rejectIfBusy()) return;
        restart();
        refreshHistory();
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        String requestId = String.valueOf(entry.getLastUpdateTime());
        String capsuleId = entry.getLabel();

        HistoryItem priorRequest = history.findPriorRequest(null, null);

        // Either branch writes to the renderer store before finishNewPage runs, so the store is
        // updated even if the busy check later drops the client steps.
        if (priorRequest != null) {
            conversationStore.dispatchAction(priorRequest.getRequest());
        } else {
            LogModule.CoreSvc.warn("NewPageSubscriber", "BixbyHistory is empty! Reset using default values");
            conversationStore.dispatchIntent(requestId, capsuleId);
        }

        finishNewPage();
    }
}
