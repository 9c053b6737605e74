/*
 * Built when an utterance got no interpretation. Keeps the utterance and converts the ranked and
 * other capsule summary lists into CapsuleSummaryInfo lists, which listeners read from the
 * instance returned by getRawData.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.tellerix.protos.viv.CapsuleSummary;
import com.tellerix.protos.viv.NoInterpretation;

import java.util.ArrayList;
import java.util.List;

public class BixbyNoInterpretationNotification extends BixbyUiNotification {

    public final String utterance;
    public final List<CapsuleSummaryInfo> rankedCapsules;
    public final List<CapsuleSummaryInfo> otherCapsules;

    public BixbyNoInterpretationNotification(NoInterpretation noInterpretation) {
        super(34);

        this.utterance = noInterpretation.getUtterance();
        this.rankedCapsules = new ArrayList<>();

        copyList(noInterpretation.getRankedCapsulesList(), rankedCapsules);

        this.otherCapsules = new ArrayList<>();
        copyList(noInterpretation.getOtherCapsulesList(), otherCapsules);


    }

    /**
     * Appends a converted copy of each summary, in order. If a conversion fails, the error is
     * logged, the loop stops and nothing is rethrown, so dstList keeps the entries added before
     * it. For example, if the third of five fails, two remain.
     */
    public final void copyList(List<CapsuleSummary> srcList, List<CapsuleSummaryInfo> dstList) {
        try {
            for (CapsuleSummary summary : srcList) {
                dstList.add(new CapsuleSummaryInfo(summary));
            }
        } catch (Exception e) {
            Log.CoreSvc.e("BixbyUiNotification", "Failed", e);
        }
    }

    @Override
    public Object getRawData() {
        return this;
    }

    public String toString() {
        return super.toString();
    }

}
