package com.samsung.android.bixby.assistanthome.smartthings;

import com.samsung.android.bixby.agent.conversationhint.HintSuggestionFactory;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintSuggestion;

import h.z.b.a;
import h.z.c.l_2;

/**
 * Lazily creates the HintSuggestion used by SmartThingsHintSource.
 */
final class HintSuggestionProvider extends l_2<HintSuggestion> implements a<HintSuggestion> {
    public static final HintSuggestionProvider INSTANCE = new HintSuggestionProvider();

    @Override
    public final HintSuggestion a() {
        // Each call makes a new factory and a new HintSuggestion; nothing is cached in this class.
        return new HintSuggestionFactory().createHintSuggestion();
    }

    HintSuggestionProvider() {
        super(0);
    }
}
