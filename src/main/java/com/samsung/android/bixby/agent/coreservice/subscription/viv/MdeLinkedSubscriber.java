/*
 * Reacts to an MdeLinked event by rewrapping the history's current item as an MdeHistoryItem and
 * then linking the session. The current item is read first. The history is then cleared with
 * clearWithoutGrpcStreamRelease, and a new MdeHistoryItem is pushed, built from the old item's
 * request, response, prior item and gRPC stream. When there is no current item, the history is
 * still cleared and the session still linked.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.history.MdeHistoryItem;
import com.samsung.android.bixby.agent.session.Session;

public class MdeLinkedSubscriber implements EventSubscriber<BixbyEvent> {
    public final BixbyHistory mBixbyHistory;

    public MdeLinkedSubscriber(BixbyHistory bixbyHistory) {
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        Log.CoreSvc.i("MdeLinkedSubscriber", "event : MdeLinked");
        // This read must come before the clear, because the item's data is carried into the new
        // item afterwards.
        HistoryItem historyItem = mBixbyHistory.getCurrentHistoryItem();
        mBixbyHistory.clearWithoutGrpcStreamRelease();
        if (historyItem != null) {
            mBixbyHistory.push(new MdeHistoryItem(historyItem.getRequest(), historyItem.getBixbyResponse(),
                    historyItem.getPriorHistoryItem(), historyItem.getGrpcStream()));
        }
        Session.getInstance().linkMde();
    }

}
