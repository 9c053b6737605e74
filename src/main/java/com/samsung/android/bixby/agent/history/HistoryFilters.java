/*
 * Holds the two predicates used when walking history from newest to oldest for back navigation:
 * removeFilter picks items to drop, and stopFilter picks the item that replay starts from.
 */
package com.samsung.android.bixby.agent.history;

import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.tellerix.protos.viv.VivRequest;

class HistoryFilters {

    /**
     * True for the request kinds that replay can restart from: speech, refresh, intent, async and
     * details requests. findStopItem checks this only after removeFilter has kept the item.
     */
    final StopPredicate stopFilter = (item) -> {
        final VivRequest request = item.getRequest().getVivRequest();
        return VivRequestUtils.isAsrRequest(request)
                || VivRequestUtils.isRefreshRequest(request)
                || VivRequestUtils.isIntentRequest(request)
                || VivRequestUtils.isAsyncRequest(request)
                || VivRequestUtils.isDetailsRequest(request);
    };

    /**
     * True for items that are not worth replaying: auto-complete and revisit-decision requests,
     * sticky or marked items, and items with no cached response entries.
     */
    final RemovePredicate removeFilter = (item) -> {
        final VivRequest request = item.getRequest().getVivRequest();
        return VivRequestUtils.isAutoCompleteRequest(request)
                || VivRequestUtils.isRevisitDecisionRequest(request)
                || item.isSticky()
                || item.isMarked()
                || item.getMeta().getEntries().isEmpty();
    };

    interface RemovePredicate {
        boolean test(HistoryItem item);
    }

    interface StopPredicate {
        boolean test(HistoryItem item);
    }
}
