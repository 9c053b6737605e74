/*
 * Holds the candidate capsules offered when an utterance gets no confident interpretation, split
 * into ranked and other lists taken from the notification.
 */
package com.samsung.android.bixby.agent.mainui.data;

import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyNoInterpretationNotification;

import java.util.ArrayList;
import java.util.List;

public class LowConfidenceInfo {

    public final List<CapsuleSummaryInfo> mRankedCapsules;
    public final List<CapsuleSummaryInfo> mOtherCapsules;

    public LowConfidenceInfo(BixbyNoInterpretationNotification noInterpretationNotification) {
        String userSaid = noInterpretationNotification.utterance;
        // Copies both lists, so later changes to the notification's lists do not reach this
        // object. A null list makes the ArrayList constructor throw NullPointerException.
        mRankedCapsules = new ArrayList<>(noInterpretationNotification.rankedCapsules);
        mOtherCapsules = new ArrayList<>(noInterpretationNotification.otherCapsules);
    }

    /**
     * Both getters return the internal copies directly, so a caller's edits change this object's
     * contents.
     */
    public List<CapsuleSummaryInfo> getRankedCapsules() {
        return mRankedCapsules;
    }

    public List<CapsuleSummaryInfo> getOtherCapsules() {
        return mOtherCapsules;
    }

    @Override
    public String toString() {
        StringBuilder lowConfidenceInfoString = new StringBuilder();
        lowConfidenceInfoString.append("{ LowConfidenceInfo : ").append("").append(" }");
        return lowConfidenceInfoString.toString();
    }
}
