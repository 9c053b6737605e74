/*
 * Turns a platform message event into tracking calls, a conversation-message notification for
 * capsule listeners and a renderer call. handleEvent logs the message and tracks its dialog mode
 * and display text unless it is temporary. It then hands the message to handleUiEvent, which stops
 * the server timeout check, sets the idle state and notifies listeners. Only afterwards is the
 * renderer given the text and temporary flag under the event's request ID.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.notification.BixbyConversationMessage;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyMessageNotification;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;
import com.tellerix.protos.viv.Message;

public class MessageSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {
    public final WvCommandRequester mWvCommandRequester;

    public MessageSubscriber(ICoreServiceInternal coreServiceInternal,
            WvCommandRequester wvCommandRequester) {
        super(coreServiceInternal);
        mWvCommandRequester = wvCommandRequester;
    }

    @Override
    public void handleEvent(final BixbyEvent event) {
        Message message = event.getPlatformEvent().getMessage();
        Log.CoreSvc.v("MessageSubscriber", "Message [mode = " + message.getDialogMode() + ", temp = " +
                message.getTemporary() + "]: " + message.getText().getDisplay());
        if (!message.getTemporary()) {
            // Track dialog mode and text only for non-temporary messages
            BixbyTracker.trackEvent(TrackingEvent.DIALOG_MODE, message.getDialogMode());
            BixbyTracker.trackEvent(TrackingEvent.DIALOG_TEXT, message.getText().getDisplay());
        }
        handleUiEvent(message);
        // The numeric request ID is passed on as its decimal string, e.g. 1234 becomes "1234".
        final String requestId = Long.toString(event.getRequestId());
        mWvCommandRequester.rendererOnDialogMessage(requestId,
                message.getText().getDisplay(), message.getTemporary());
    }

    /**
     * Needs only the Message, not the event. It cancels the timeout checker, sets idle, and wraps
     * the message first in a BixbyMessageNotification and then in the conversation message each
     * listener receives.
     */
    public final void handleUiEvent(final Message message) {
        cancelServerTimeoutChecker();
        setIdleState();
        final BixbyMessageNotification notification = new BixbyMessageNotification(message);
        final BixbyConversationMessage conversationMessage = new BixbyConversationMessage(notification);
        notifyUiEvent(capsuleListener -> capsuleListener.onConversationMessage(conversationMessage));
    }
}
