/*
 * Passes a renderer event to the web view and to capsule listeners. It first raises a prompt
 * notification when the event type names a value or confirmation prompt. The JSON is injected
 * under a request ID string taken from the event, or from the current history item when the
 * event's ID is not positive. handleUiEvent then sends listeners a BixbyRendererNotification with
 * the capsule context, the JSON and the original, non-lowercased type.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyRendererNotification;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;
import com.tellerix.protos.viv.RendererEvent;

public class RendererSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {
    public final WvCommandRequester mWvCommandRequester;
    public final BixbyHistory mBixbyHistory;

    public RendererSubscriber(final ICoreServiceInternal coreServiceInternal,
                              final WvCommandRequester wvCommandRequester,
                              final BixbyHistory bixbyHistory) {
        super(coreServiceInternal);
        mWvCommandRequester = wvCommandRequester;
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(final BixbyEvent event) {
        RendererEvent rendererEvent = event.getPlatformEvent().getRendererEvent();
        // Lowercasing makes the prompt match case-insensitive, e.g. "ValuePrompt" becomes
        // "valueprompt". contains also matches longer type names that include these words.
        String rendererType = rendererEvent.getType().toLowerCase();

        if (rendererType.contains("valueprompt") || rendererType.contains("confirmationprompt")) {
            notifyPrompt();
        }

        HistoryItem historyItem = mBixbyHistory.peekCurrent();
        long requestId = event.getRequestId();
        // Fall back to the latest history item's request ID when the event has none
        if (requestId <= 0) {
            // For example, event ID 0 with a current item whose request ID is 42 gives 42. With no
            // current item it becomes -1.
            requestId =  historyItem != null ?
                    Long.valueOf(historyItem.getRequest().getRequestId()) : -1;
        }

        // Any non-positive ID, such as that -1, is sent as an empty string.
        String reqIdStr = requestId > 0 ? String.valueOf(requestId) : "";
        mWvCommandRequester.injectEvent(reqIdStr, rendererEvent.getJson());
        handleUiEvent(rendererEvent);
    }

    public final void notifyPrompt() {
        cancelServerTimeoutChecker();
        notifyUiEvent(IBixbyCapsuleListener::onPromptReceived);
        // Listeners hear onPromptReceived before the prompt state is set to true.
        mCoreServiceInternal.getUiEventCallback().setPromptState(true);
    }

    public final void handleUiEvent(final RendererEvent rendererEvent) {
        cancelServerTimeoutChecker();
        final BixbyRendererNotification
                rendererNotification = new BixbyRendererNotification(
                rendererEvent.getCapsuleContext(),
                rendererEvent.getJson(),
                rendererEvent.getType());
        notifyUiEvent(capsuleListener -> capsuleListener.onRendererNotification(rendererNotification));
    }

}
