/*
 * Defines two predicates over a HistoryItem's request data and response. One marks an item for
 * removal, and the other marks an item at which to stop.
 */
package com.samsung.android.bixby.agent.history;

import com.samsung.android.bixby.agent.helpers.VivRequestHelper;

public class NavigationBackConditions {
    /**
     * An item is removable if any clause holds: an autocomplete or decision request, a pop or
     * deletion mark, or an empty response list. So an item with no responses matches whatever its
     * request type.
     */
    public final RemoveCondition removeCondition = item -> {
        final Object reqData = item.getBixbyRequest().getRequestData();

        return VivRequestHelper.isAutocompleteRequest(reqData)
                || VivRequestHelper.isDecisionRequest(reqData)
                || item.isMarkedForPop() || item.isMarkedForDeletion()
                || item.getBixbyResponse().getResponses().isEmpty();
    };

    /**
     * Nothing here stops an item from matching both predicates, for example an ASR request whose
     * response list is empty.
     */
    public final StopCondition stopCondition = item -> {
        final Object reqData = item.getBixbyRequest().getRequestData();

        return VivRequestHelper.isAsrRequest(reqData)
                || VivRequestHelper.isRefreshRequest(reqData)
                || VivRequestHelper.isIntentRequest(reqData)
                || VivRequestHelper.isAsyncRequest(reqData)
                || VivRequestHelper.isDetailsRequest(reqData);
    };

    public interface RemoveCondition {
        boolean shouldRemove(HistoryItem item);
    }

    public interface StopCondition {
        boolean shouldStopAt(HistoryItem item);
    }
}
