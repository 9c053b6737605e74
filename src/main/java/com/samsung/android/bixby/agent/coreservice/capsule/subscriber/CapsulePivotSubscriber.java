/*
 * Each candidate is wrapped in order, one CapsuleSummaryInfo per CapsuleSummary. Listeners receive
 * the finished list in a single onCapsuleSummaries call.
 */
package com.samsung.android.bixby.agent.coreservice.capsule.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.CapsuleSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches the capsule pivot candidates as {@link CapsuleSummaryInfo} to the client.
 */
public class CapsulePivotSubscriber
        extends BaseSubscriber
        implements Subscriber<VivResponseEntry> {

    private static final String TAG = "CapsulePivotSubscriber";

    public CapsulePivotSubscriber(ExtendedVoiceServiceController ves) {
        super(ves);
    }

    @Override
    public void onEvent(VivResponseEntry message) {
        // Stays null when the response has no pivot object, which selects the error log below
        // instead of a dispatch.
        List<com.tellerix.protos.viv.CapsuleSummary> listAlarm = null;
        if (message.getResponse().getCapsulePivot() != null) {
            listAlarm = message.getResponse().getCapsulePivot().getCandidatesList();
        }
        // An empty candidate list is not null, so it still dispatches an empty list; the error log
        // covers only the null case.
        if (listAlarm != null) {
            // A fresh list is built for each event, so a dispatched list is never reused by a
            // later event.
            ArrayList<CapsuleSummaryInfo> capsulePivots = new ArrayList<>();
            for (com.tellerix.protos.viv.CapsuleSummary capsulePivot : listAlarm) {
                capsulePivots.add(new CapsuleSummaryInfo(capsulePivot));
            }
            dispatchToClient(listener -> listener.onCapsuleSummaries(capsulePivots));
        } else {
            LogModule.CoreSvc.error(TAG, "Got empty list.");
        }
    }
}
