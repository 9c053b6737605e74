package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.discovery.CapsuleSummary2;
import com.samsung.android.bixby.feature.MarketplaceUi;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.card.CapsuleForCard;

import h.z.c.k_2;

public final class CardMapperKt {
    public static final CapsuleSummary2 toCardItem(CapsuleForCard capsuleForCard) {
        k_2.d(capsuleForCard, "<this>");
        String capsuleId = capsuleForCard.getCapsuleId();
        k_2.c(capsuleId, "capsuleId");
        String capsuleName = capsuleForCard.getCapsuleName();
        k_2.c(capsuleName, "capsuleName");
        String iconUrl = capsuleForCard.getIconUrl();
        k_2.c(iconUrl, "iconUrl");
        // Only the first card hint is used; a null or empty hint list gives "".
        String deviceHint = (capsuleForCard.getDeviceHintsForCard()
                == null || capsuleForCard.getDeviceHintsForCard().isEmpty()) ? ""
                : capsuleForCard.getDeviceHintsForCard().get(0).getHint();
        k_2.c(deviceHint,
                "if (deviceHintsForCard.isNullOrEmpty()) \"\" else deviceHintsForCard[0].hint");

        // The rating stays null unless the marketplace UI is available, matching the header rule
        // in CapsuleModelBuilder.
        Float rating = null;
        if (MarketplaceUi.INSTANCE.isAvailable()) {
            rating = capsuleForCard.getStarRating();
        }

        return new CapsuleSummary2(capsuleId, capsuleName, iconUrl, deviceHint, rating);
    }
}
