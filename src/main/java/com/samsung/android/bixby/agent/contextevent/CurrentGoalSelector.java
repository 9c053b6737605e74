/*
 * Maps a candidate to its hint's goal, serving as the joinToString transform for the current
 * candidate list when isSameCandidates builds the goal string it compares against the previous
 * one.
 */
package com.samsung.android.bixby.agent.contextevent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CurrentGoalSelector extends Lambda<CharSequence> implements Function1<ContextEventEngine.CandidateHint, CharSequence> {
    public static final CurrentGoalSelector INSTANCE = new CurrentGoalSelector();

    CurrentGoalSelector() {
        super(1);
    }

    @Override
    public final CharSequence invoke(ContextEventEngine.CandidateHint candidateHint) {
        Intrinsics.checkNotNullParameter(candidateHint, "it");
        return candidateHint.getHint().getGoal();
    }
}
