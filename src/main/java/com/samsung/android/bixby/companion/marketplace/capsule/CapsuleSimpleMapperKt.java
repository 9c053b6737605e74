package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.common.discovery.CapsuleSummary;
import com.samsung.android.bixby.feature.MarketplaceUi;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import h.z.c.k_2;

import java.util.Collection;

public final class CapsuleSimpleMapperKt {
    /**
     * Only the first utterance is kept, and it becomes "" when the list is null or empty.
     */
    public static final CapsuleSummary toCapsuleCard(CapsuleSimple capsuleSimple) {
        k_2.d(capsuleSimple, "<this>");
        String capsuleId = capsuleSimple.getCapsuleId();
        k_2.c(capsuleId, "capsuleId");
        String capsuleName = capsuleSimple.getCapsuleName();
        k_2.c(capsuleName, "capsuleName");
        String iconUrl = capsuleSimple.getIconUrl();
        k_2.c(iconUrl, "iconUrl");

        Collection<String> utteranceList = capsuleSimple.getUtteranceList();
        String utterance = utteranceList == null || utteranceList.isEmpty() ? "" : capsuleSimple.getUtteranceList().get(0);
        k_2.c(utterance, "if (utteranceList.isNullOrEmpty()) \"\" else utteranceList[0]");
        // The star rating is passed only when MarketplaceUi is available; otherwise it is null.
        return new CapsuleSummary(capsuleId, capsuleName, iconUrl, utterance, MarketplaceUi.INSTANCE.isAvailable() ? Float.valueOf(capsuleSimple.getStarRating()) : null);
    }
}
