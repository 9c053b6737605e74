/*
 * Passes renderer events to the renderer store and to the client. A type containing "prompt" in
 * any case first sends onCancelled and sets the prompt-shown flag. Every event is then posted to
 * the RendererCommandRequester under a request key and sent to the client as a ProcessStateEvent.
 * Each client step has its own busy check, so the event reaches the store even when both are
 * rejected.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.viv.event.ProcessStateEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.RendererEvent;

public class RendererEventSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {
    private final RendererCommandRequester conversationStore;

    private final BixbyHistory history;

    public RendererEventSubscriber(ExtendedVoiceServiceController agentService, RendererCommandRequester conversationStore, BixbyHistory history) {
        super(agentService);
        this.conversationStore = conversationStore;
        this.history = history;
    }

    private void handleRendererEvent(RendererEvent rendererEvent) {
        if (rejectIfBusy()) return;
        restart();

        ProcessStateEvent event = new ProcessStateEvent(rendererEvent.getCapsuleContext(), rendererEvent.getJson(), rendererEvent.getType());
        dispatchToClient(agentListener -> agentListener.onEvent(event));
    }

    private void handlePromptRender() {
        if (rejectIfBusy()) return;
        restart();
        dispatchToClient(AgentListener::onCancelled);
        agentService.getPromptStatus().setPromptShown(true);
    }

    @Override
    public void onEvent(VivResponseEntry entry) {

        RendererEvent rendererEvent = entry.getResponse().getRendererEvent();

        String type = rendererEvent.getType();
        // This is a case-insensitive substring test: "TextPrompt" lowercases to "textprompt" and
        // matches, while a null type skips the prompt handling.
        if (type != null && type.toLowerCase().contains("prompt")) {
            handlePromptRender();
        }

        HistoryItem historyItem = history.peekCurrent();
        long lastUpdateTime = entry.getLastUpdateTime();
        // When the entry has no positive update time, the key falls back to the current history
        // item's request ID parsed as a long, or to -1 when the history is empty. The request ID
        // must be a decimal number, or Long.valueOf throws NumberFormatException.
        if (lastUpdateTime <= 0) {
            lastUpdateTime = historyItem != null ? Long.valueOf(historyItem.getRequest().getRequestId()) : -1;
        }
        // Non-positive keys become an empty string; for example, update time 0 with an empty
        // history gives -1 and posts under "".
        conversationStore.postEvent(lastUpdateTime > 0 ? String.valueOf(lastUpdateTime) : "", rendererEvent.getJson());
        handleRendererEvent(rendererEvent);
    }

}
