/*
 * Orders candidates highest score first by comparing negated scores; isSameCandidates uses it to
 * rank the previous list.
 */
package com.samsung.android.bixby.agent.contextevent;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PreviousScoreDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(-((ContextEventEngine.CandidateHint) t).getScore(), -((ContextEventEngine.CandidateHint) t2).getScore());
    }
}
