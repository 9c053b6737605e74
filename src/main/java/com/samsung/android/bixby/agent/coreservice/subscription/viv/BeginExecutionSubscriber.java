/*
 * On each event, finds the history item for the event's request id and asks the web view command
 * requester to clear the renderer for that item's request.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

public class BeginExecutionSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public WvCommandRequester mWvCommandRequester;
    public BixbyHistory mBixbyHistory;

    /**
     * The core service only goes to AbstractNotifier; the requester and history are kept for
     * handleEvent.
     */
    public BeginExecutionSubscriber(ICoreServiceInternal coreService, WvCommandRequester requester,
            BixbyHistory history) {
        super(coreService);
        mWvCommandRequester = requester;
        mBixbyHistory = history;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        final HistoryItem historyItem = mBixbyHistory.peekByRequestId(event.getRequestId());

        // With no matching item there is no request to pass to clearRenderer, so the renderer is
        // left untouched and only a warning is logged.
        if (historyItem == null) {
            Log.CoreSvc.w("BeginExecutionSubscriber", "historyItem is null; fail to clear renderer");
        } else {
            Log.CoreSvc.i("BeginExecutionSubscriber", "clearRenderer from BeginExecutionSubscriber!");
            mWvCommandRequester.clearRenderer(historyItem.getRequest());
        }
    }


}
