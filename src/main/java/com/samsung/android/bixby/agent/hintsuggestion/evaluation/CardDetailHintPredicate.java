/*
 * Predicate for the card-detail log pass of CapsuleGoalExecutionObserver: it accepts a draft only
 * when both goal and intent are non-null.
 */
package com.samsung.android.bixby.agent.hintsuggestion.evaluation;

import com.samsung.android.bixby.agent.common.history.AutomationDraft;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CardDetailHintPredicate extends Lambda<Boolean> implements Function1<AutomationDraft, Boolean> {
    public static final CardDetailHintPredicate INSTANCE = new CardDetailHintPredicate();

    CardDetailHintPredicate() {
        super(1);
    }

    public final boolean filter(AutomationDraft it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // For example, a draft with a goal and a null intent is rejected here and is taken by
        // CardViewHintPredicate instead.
        return (it.goal == null || it.intent == null) ? false : true;
    }

    @Override
    public Boolean invoke(AutomationDraft it) {
        return filter(it);
    }
}
