/*
 * Maps each HintType to the engine that serves it. HintSuggestionImpl uses this both to fetch
 * hints and to route TOUCH feedback back to the engine of the same type. Some branches return a
 * static INSTANCE field and others call a companion getInstance(). For the default and
 * quick-command types that call returns one lazily created engine, so repeated calls hand back the
 * same object.
 */
package com.samsung.android.bixby.agent.hint.engine;

import com.samsung.android.bixby.agent.hintsuggestion.engine.HintEngine;
import com.samsung.android.bixby.agent.hint.engine.chat.BixbyChatGeneralEngine;
import com.samsung.android.bixby.agent.hint.engine.chat.BixbyChatSeasonalEngine;
import com.samsung.android.bixby.agent.contextevent.ContextEventEngine;
import com.samsung.android.bixby.agent.r0.i.hintprovider.ConversationHintProvider;
import com.samsung.android.bixby.agent.r0.i.hintprovider.ConversationPromotionHintProvider;
import com.samsung.android.bixby.agent.devicehint.SmartThingsEngine;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class HintEngineFactory {
    public final HintEngine getEngine(HintType hintType) {
        // A null type is rejected here, before the switch would dereference it.
        Intrinsics.checkNotNullParameter(hintType, "hintType");
        switch (hintType) {
            case CONTEXT_EVENT:
                return ContextEventEngine.COMPANION.getInstance();
            case SMART_THINGS:
                return SmartThingsEngine.INSTANCE;
            case QUICK_COMMAND:
                return QuickCommandHintEngine.Companion.getInstance();
            case RULE_BASED:
                return RuleBasedEngine.companion.getInstance();
            case BIXBY_CHAT_GENERAL:
                return BixbyChatGeneralEngine.companion.getInstance();
            case BIXBY_CHAT_SEASONAL:
                return BixbyChatSeasonalEngine.companion.getInstance();
            case CONVERSATION:
                return ConversationHintProvider.INSTANCE;
            case CONVERSATION_PROMOTION:
                return ConversationPromotionHintProvider.INSTANCE;
            case DEFAULT:
                return DefaultHintEngine.Companion.getInstance();
            default:
                // Reached by any HintType constant without a case above. It throws
                // NoWhenBranchMatchedException instead of returning null, so callers never receive
                // a missing engine.
                throw new NoWhenBranchMatchedException();
        }
    }
}
