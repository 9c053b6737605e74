/*
 * Converts a card capsule from the repository into a CapsuleSummary for display, carrying the
 * first device hint and, when the marketplace UI is available, the star rating.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.discovery.CapsuleSummary;
import com.samsung.android.bixby.feature.MarketplaceUi;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CapsuleForCard;

import kotlin.jvm.internal.Intrinsics;

public final class CardMapperKt {
    /**
     * The capsule id, name and icon URL must be non-null, or NullPointerException is thrown.
     */
    public static final CapsuleSummary toCardItem(CapsuleForCard capsuleForCard) {
        Intrinsics.checkNotNullParameter(capsuleForCard, "<this>");
        String capsuleId = capsuleForCard.getCapsuleId();
        Intrinsics.checkNotNullExpressionValue(capsuleId, "capsuleId");
        String capsuleName = capsuleForCard.getCapsuleName();
        Intrinsics.checkNotNullExpressionValue(capsuleName, "capsuleName");
        String iconUrl = capsuleForCard.getIconUrl();
        Intrinsics.checkNotNullExpressionValue(iconUrl, "iconUrl");
        // Only the first hint is used. A null or empty hint list gives "", but a present first
        // hint with a null text fails the check below.
        String deviceHint = (capsuleForCard.getDeviceHintsForCard()
                == null || capsuleForCard.getDeviceHintsForCard().isEmpty()) ? ""
                : capsuleForCard.getDeviceHintsForCard().get(0).getHint();
        Intrinsics.checkNotNullExpressionValue(deviceHint,
                "if (deviceHintsForCard.isNullOrEmpty()) \"\" else deviceHintsForCard[0].hint");

        // The rating stays null unless the marketplace UI is available, so cards hide stars
        // otherwise.
        Float rating = null;
        if (MarketplaceUi.INSTANCE.isAvailable()) {
            rating = capsuleForCard.getStarRating();
        }

        return new CapsuleSummary(capsuleId, capsuleName, iconUrl, deviceHint, rating);
    }
}
