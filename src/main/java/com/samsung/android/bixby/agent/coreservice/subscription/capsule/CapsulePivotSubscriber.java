/*
 * Converts the candidate capsule summaries from a capsule pivot event into CapsuleSummaryInfo
 * objects and sends the resulting list to UI listeners. If no candidate list is obtained, it only
 * logs an error.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.capsule;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.tellerix.protos.viv.CapsuleSummary;

import java.util.ArrayList;
import java.util.List;

public class CapsulePivotSubscriber extends AbstractNotifier
        implements EventSubscriber<BixbyEvent> {

    private static final String TAG = "CapsulePivotSubscriber";

    public CapsulePivotSubscriber(
            ICoreServiceInternal coreServiceInternal) {
        super(coreServiceInternal);
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        // This stays null unless the pivot payload is present, and a null list routes the event to
        // the error log below.
        List<CapsuleSummary> capsuleSummaryList = null;
        if (event.getPlatformEvent().getCapsulePivot() != null) {
            capsuleSummaryList = event.getPlatformEvent().getCapsulePivot().getCandidatesList();
        }

        if (capsuleSummaryList != null) {
            // Each candidate produces one CapsuleSummaryInfo, in the same order. An empty
            // candidate list is not null, so it still produces an empty list and a notification
            // rather than the error log.
            ArrayList<CapsuleSummaryInfo> capsuleSummaryInfoList = new ArrayList<>();
            for (CapsuleSummary capsuleSummary : capsuleSummaryList) {
                capsuleSummaryInfoList.add(new CapsuleSummaryInfo(capsuleSummary));
            }
            notifyUiEvent(listener -> listener.onCapsuleSummaryInfo(capsuleSummaryInfoList));
        } else {
            Log.CoreSvc.e(TAG, "Got empty list.");
        }
    }
}
