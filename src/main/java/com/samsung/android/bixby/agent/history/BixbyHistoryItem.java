/*
 * Concrete history item for ordinary requests: both constructors pass straight to HistoryItem, and
 * getType reports BIXBY_HISTORY. The three-argument form lets the base class build the response
 * buffer from the request.
 */
package com.samsung.android.bixby.agent.history;

import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.ResponseBuffer;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;

public final class BixbyHistoryItem extends HistoryItem {
    public BixbyHistoryItem(BixbyRequest request, ResponseBuffer meta, HistoryItem parent,
            GrpcStream historyStream) {
        super(request, meta, parent, historyStream);
    }

    public BixbyHistoryItem(BixbyRequest request, HistoryItem parent, GrpcStream historyStream) {
        super(request, parent, historyStream);
    }

    @Override
    public HistoryItemType getType() {
        return HistoryItemType.BIXBY_HISTORY;
    }
}
