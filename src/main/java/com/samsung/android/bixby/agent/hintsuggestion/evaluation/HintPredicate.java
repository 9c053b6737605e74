/*
 * Predicate for the plain-hint log pass of CapsuleGoalExecutionObserver: it accepts drafts with no
 * goal, whatever their intent, while drafts with a goal go to the card-view or card-detail
 * predicates.
 */
package com.samsung.android.bixby.agent.hintsuggestion.evaluation;

import com.samsung.android.bixby.agent.common.history.AutomationDraft;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HintPredicate extends Lambda<Boolean> implements Function1<AutomationDraft, Boolean> {
    public static final HintPredicate INSTANCE = new HintPredicate();

    HintPredicate() {
        super(1);
    }

    public final boolean filter(AutomationDraft it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.goal == null;
    }

    @Override
    public Boolean invoke(AutomationDraft it) {
        return filter(it);
    }
}
