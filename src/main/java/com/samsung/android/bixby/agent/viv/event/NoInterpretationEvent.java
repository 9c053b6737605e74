/*
 * Builds an event for an utterance that got no interpretation. It copies the utterance, converts
 * the ranked and other capsule summary lists into CapsuleSummaryInfo lists and keeps the quick
 * command host. Both lists are created before they are filled, so they are never null even if
 * conversion fails.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.samsung.android.bixby.agent.common.component.QuickCommandInfo;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.tellerix.protos.viv.CapsuleSummary;
import com.tellerix.protos.viv.NoInterpretation;

import java.util.ArrayList;
import java.util.List;

public class NoInterpretationEvent extends BaseEvent {
    public final String utterance;

    public final List<CapsuleSummaryInfo> rankedCapsules;
    public final List<CapsuleSummaryInfo> otherCapsules;

    public final QuickCommandInfo host;


    public NoInterpretationEvent(NoInterpretation noInterpretation, QuickCommandInfo host) {
        super(34);
        this.utterance = noInterpretation.getUtterance();

        this.rankedCapsules = new ArrayList<>();
        addCapsuleSummaries(noInterpretation.getRankedCapsulesList(), this.rankedCapsules);

        this.otherCapsules = new ArrayList<>();
        addCapsuleSummaries(noInterpretation.getOtherCapsulesList(), this.otherCapsules);
        this.host = host;
    }

    /**
     * Appends one CapsuleSummaryInfo per summary in input order. Any exception stops the loop and
     * is only logged, so the entries converted before the failure stay and the rest are dropped;
     * for example, a failure on the third of five summaries leaves two entries.
     */
    private void addCapsuleSummaries(List<CapsuleSummary> capsuleSummaries, List<CapsuleSummaryInfo> capsuleSummaryInfoList) {
        try {
            for (CapsuleSummary capsuleSummary : capsuleSummaries) {
                capsuleSummaryInfoList.add(new CapsuleSummaryInfo(capsuleSummary));
            }
        } catch (Exception e) {
            LogModule.CoreSvc.debug("BixbyUiNotification", "Failed", e);
        }
    }


    @Override
    public String toString() {
        return super.toString();
    }
}
