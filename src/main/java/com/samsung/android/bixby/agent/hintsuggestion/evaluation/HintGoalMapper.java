/*
 * Maps each Hint to its goal, so that SuggestionSALog.logGetHint can join the hint list into the
 * "|"-separated goal dimension; for example, goals X and Y give "X|Y".
 */
package com.samsung.android.bixby.agent.hintsuggestion.evaluation;

import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HintGoalMapper extends Lambda<CharSequence> implements Function1<Hint, CharSequence> {
    public static final HintGoalMapper INSTANCE = new HintGoalMapper();

    HintGoalMapper() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Hint it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getGoal();
    }
}
