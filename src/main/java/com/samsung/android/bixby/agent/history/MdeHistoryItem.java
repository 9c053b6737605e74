/*
 * History item variant whose getType reports MDE_HISTORY; both constructors pass their arguments
 * unchanged to HistoryItem, the shorter one letting it build the response buffer from the request.
 */
package com.samsung.android.bixby.agent.history;

import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.ResponseBuffer;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;

public class MdeHistoryItem extends HistoryItem {
    public MdeHistoryItem(BixbyRequest request, ResponseBuffer meta, HistoryItem parent, GrpcStream historyStream) {
        super(request, meta, parent, historyStream);
    }

    public MdeHistoryItem(BixbyRequest request, HistoryItem parent, GrpcStream historyStream) {
        super(request, parent, historyStream);
    }

    @Override
    public HistoryItemType getType() {
        return HistoryItemType.MDE_HISTORY;
    }
}
