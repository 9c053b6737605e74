/*
 * Zero-argument Kotlin function object whose invoke builds a new HintSuggestion from a new
 * HintSuggestionFactory. SmartThingsHintSource passes the shared INSTANCE to kotlin.lazy, so the
 * build runs once per source.
 */
package com.samsung.android.bixby.assistanthome.smartthings;

import com.samsung.android.bixby.agent.conversationhint.HintSuggestionFactory;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintSuggestion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily creates the HintSuggestion used by SmartThingsHintSource.
 */
final class HintSuggestionProvider extends Lambda<HintSuggestion> implements Function0<HintSuggestion> {
    public static final HintSuggestionProvider INSTANCE = new HintSuggestionProvider();

    @Override
    public final HintSuggestion invoke() {
        return new HintSuggestionFactory().createHintSuggestion();
    }

    HintSuggestionProvider() {
        super(0);
    }
}
