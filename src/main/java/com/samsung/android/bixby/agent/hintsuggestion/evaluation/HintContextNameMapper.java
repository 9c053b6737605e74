/*
 * Maps each HintContext to its name, so that SuggestionSALog.logGetHint can join the context list
 * into one "|"-separated dimension; for example, contexts named A and B give "A|B".
 */
package com.samsung.android.bixby.agent.hintsuggestion.evaluation;

import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HintContextNameMapper extends Lambda<CharSequence> implements Function1<HintContext, CharSequence> {
    public static final HintContextNameMapper INSTANCE = new HintContextNameMapper();

    HintContextNameMapper() {
        super(1);
    }

    @Override
    public final CharSequence invoke(HintContext it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
