/*
 * Converts a CapsuleSimple into the CapsuleSummary card model. It copies the id, name and icon
 * URL, uses the first utterance as the sample text, and includes the star rating only when
 * MarketplaceUi reports it is available.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.discovery.CapsuleSummary;
import com.samsung.android.bixby.feature.MarketplaceUi;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimple;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class CapsuleSimpleMapperKt {
    /**
     * The Intrinsics checks throw if the receiver, or its id, name or icon URL, is null.
     */
    public static final CapsuleSummary toCapsuleCard(CapsuleSimple capsuleSimple) {
        Intrinsics.checkNotNullParameter(capsuleSimple, "<this>");
        String capsuleId = capsuleSimple.getCapsuleId();
        Intrinsics.checkNotNullExpressionValue(capsuleId, "capsuleId");
        String capsuleName = capsuleSimple.getCapsuleName();
        Intrinsics.checkNotNullExpressionValue(capsuleName, "capsuleName");
        String iconUrl = capsuleSimple.getIconUrl();
        Intrinsics.checkNotNullExpressionValue(iconUrl, "iconUrl");

        Collection<String> utteranceList = capsuleSimple.getUtteranceList();
        // A null or empty utterance list gives an empty string, so the card never receives a null
        // utterance; for example, ["a", "b"] gives "a".
        String utterance = utteranceList == null || utteranceList.isEmpty() ? "" : capsuleSimple.getUtteranceList().get(0);
        Intrinsics.checkNotNullExpressionValue(utterance, "if (utteranceList.isNullOrEmpty()) \"\" else utteranceList[0]");
        // The rating is boxed as a Float when the marketplace UI is available and is null
        // otherwise, rather than 0.
        return new CapsuleSummary(capsuleId, capsuleName, iconUrl, utterance, MarketplaceUi.INSTANCE.isAvailable() ? Float.valueOf(capsuleSimple.getStarRating()) : null);
    }
}
