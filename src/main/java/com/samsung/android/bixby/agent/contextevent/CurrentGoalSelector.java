package com.samsung.android.bixby.agent.contextevent;

import h.z.b.Function1;
import h.z.c.Intrinsics;
import h.z.c.Lambda;

/**
 * Supplies each current candidate's goal, so isSameCandidates compares goals only and ignores
 * scores and other hint fields.
 */
final class CurrentGoalSelector extends Lambda<CharSequence> implements Function1<ContextEventEngine.CandidateHint, CharSequence> {
    public static final CurrentGoalSelector INSTANCE = new CurrentGoalSelector();

    CurrentGoalSelector() {
        super(1);
    }

    @Override
    public final CharSequence invoke(ContextEventEngine.CandidateHint candidateHint) {
        Intrinsics.d(candidateHint, "it");
        return candidateHint.getHint().getGoal();
    }
}
