/*
 * Clears the web renderer when a new page starts and then resets the UI side. The renderer is
 * cleared for the request of the history item returned by findPriorRequest(null, null). When that
 * returns null, it is cleared for the event's own request ID and fetch ID instead. handleUiEvent
 * then stops the server timeout check, sets idle, turns the prompt state off and publishes a
 * BixbyInitPageNotification on the event bus under "InitPage" instead of going through capsule
 * listeners.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInitPageNotification;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

public class NewPageSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {
    public final WvCommandRequester mWvCommandRequester;
    public final BixbyHistory mBixbyHistory;

    public NewPageSubscriber(final ICoreServiceInternal coreServiceInternal,
                             WvCommandRequester wvCommandRequester,
                             BixbyHistory bixbyHistory) {
        super(coreServiceInternal);
        mWvCommandRequester = wvCommandRequester;
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        final String requestId = Long.toString(event.getRequestId());
        final String fetchId = event.getFetchId();
        final HistoryItem historyItem = mBixbyHistory.findPriorRequest(null, null);
        if (historyItem != null) {
            mWvCommandRequester.forceClearRenderer(historyItem.getRequest());
        } else {
            Log.CoreSvc.w("NewPageSubscriber", "BixbyHistory is empty! Reset using default values");
            // The request ID is converted to its decimal string, and the fetch ID is passed on as
            // the event carries it.
            mWvCommandRequester.forceClearRenderer(requestId, fetchId);
        }
        handleUiEvent();
    }

    public final void handleUiEvent() {
        cancelServerTimeoutChecker();
        setIdleState();
        // This undoes the true prompt state set by RendererSubscriber and
        // StartListeningSubscriber.
        mCoreServiceInternal.getUiEventCallback().setPromptState(false);
        BixbyEventBus.getInstance().publish(
                "InitPage",
                new BixbyInitPageNotification());
    }

}
