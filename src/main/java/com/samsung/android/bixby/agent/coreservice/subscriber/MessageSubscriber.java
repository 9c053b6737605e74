/*
 * Handles dialog message responses. It records non-temporary messages with BixbyTracker, wraps
 * each message in a TextMessageEvent inside a QueryResult for the client, and posts the display
 * text to the RendererCommandRequester. The busy check guards only the client dispatch, so
 * tracking and posting to the store happen for every message.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.result.QueryResult;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.viv.event.TextMessageEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.Message;

public class MessageSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {
    /**
     * Receives each message's display text, keyed by the entry's last update time.
     */
    private final RendererCommandRequester conversationStore;

    public MessageSubscriber(ExtendedVoiceServiceController agentService, RendererCommandRequester conversationStore) {
        super(agentService);
        this.conversationStore = conversationStore;
    }

    private void notifyConversation(Message message) {
        // Returning here skips restart, notifyError and the client dispatch, but onEvent still
        // posts the message to the store afterwards.
        if (rejectIfBusy()) return;
        restart();
        notifyError();

        TextMessageEvent event = new TextMessageEvent(message);
        QueryResult queryResult = new QueryResult(event);
        LogModule.CoreSvc.info("MessageSubscriber", "handleUiEvent -> notifyUiEvent -> onConversationMessage");
        dispatchToClient(agentListener -> agentListener.onQueryResult(queryResult));
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        Message message = entry.getResponse().getMessage();

        LogModule.CoreSvc.verbose("MessageSubscriber", "Message [mode = " + message.getDialogMode()
                + ", temp = " + message.getTemporary() + "]: " + message.getText().getDisplay());

        // Temporary messages skip all three tracking calls but are still dispatched and posted,
        // with the temporary flag passed on as true.
        if (!message.getTemporary()) {
            BixbyTracker.trackEvent(TrackingEvent.DIALOG_MODE, message.getDialogMode());
            BixbyTracker.trackEvent(TrackingEvent.DIALOG_TEXT, message.getText().getDisplay());
            BixbyTracker.trackEvent(TrackingEvent.SPEECH_TEXT, message.getText().getSpeech());
        }

        notifyConversation(message);

        // The request key is the last update time as a decimal string, so an update time of 42 is
        // posted under "42".
        conversationStore.postDialogMessage(Long.toString(entry.getLastUpdateTime()), message.getText().getDisplay(), message.getTemporary());
    }
}
