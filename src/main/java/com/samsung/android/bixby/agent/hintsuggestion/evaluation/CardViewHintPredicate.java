/*
 * Predicate for the card-view log pass: it accepts drafts with a goal but no intent, which sits
 * between HintPredicate (no goal) and CardDetailHintPredicate (goal and intent).
 */
package com.samsung.android.bixby.agent.hintsuggestion.evaluation;

import com.samsung.android.bixby.agent.common.history.AutomationDraft;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CardViewHintPredicate extends Lambda<Boolean> implements Function1<AutomationDraft, Boolean> {
    /**
     * Shared stateless instance that is passed to logHintGroup.
     */
    public static final CardViewHintPredicate INSTANCE = new CardViewHintPredicate();

    CardViewHintPredicate() {
        super(1);
    }

    public final boolean filter(AutomationDraft it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.goal != null && it.intent == null;
    }

    @Override
    public Boolean invoke(AutomationDraft it) {
        return filter(it);
    }
}
