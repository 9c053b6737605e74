/*
 * Function used in PromotionFetcher's Optional chain that sets one language code on every
 * Promotion of a list, in place, and returns the same list.
 */
package com.samsung.android.bixby.agent.data.promotion;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.promotionRepository.vo.Promotion;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public final class PromotionListMapper implements Function {
    private static final String TAG = "PromotionRepository";

    public final String languageCode;

    public PromotionListMapper(String languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public final Object apply(Object obj) {
        String languageCode = this.languageCode;
        List list = (List) obj;
        LogModule.Repository.debug(TAG, "Promotion list size : " + list.size());
        // Each element is cast to Promotion as it is visited, so a non-Promotion element throws
        // ClassCastException; an empty list comes back unchanged.
        list.forEach((Consumer<Promotion>) promotion -> promotion.setLanguageCode(languageCode));
        return list;

    }
}
