/*
 * Singleton provider that passes only hints with card type CONV_HINT and tags each one as a
 * CONVERSATION hint.
 */
package com.samsung.android.bixby.agent.r0.i.hintprovider;

import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;

public final class ConversationHintProvider extends BaseConversationHintProvider {
    public static final ConversationHintProvider INSTANCE = new ConversationHintProvider();

    private ConversationHintProvider() {
    }

    @Override
    public String getCardType() {
        return "CONV_HINT";
    }

    @Override
    public HintType getHintType() {
        return HintType.CONVERSATION;
    }
}
