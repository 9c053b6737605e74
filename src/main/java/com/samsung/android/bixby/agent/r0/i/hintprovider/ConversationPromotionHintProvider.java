/*
 * Singleton provider for promotion hints. It keeps only hints whose card type is CONV_HINT_PROMO
 * and marks each with HintType.CONVERSATION_PROMOTION.
 */
package com.samsung.android.bixby.agent.r0.i.hintprovider;

import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;

public final class ConversationPromotionHintProvider extends BaseConversationHintProvider {
    public static final ConversationPromotionHintProvider INSTANCE = new ConversationPromotionHintProvider();

    private ConversationPromotionHintProvider() {
    }

    @Override
    public String getCardType() {
        return "CONV_HINT_PROMO";
    }

    @Override
    public HintType getHintType() {
        return HintType.CONVERSATION_PROMOTION;
    }
}
