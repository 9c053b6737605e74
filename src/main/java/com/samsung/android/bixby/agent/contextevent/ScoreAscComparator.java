/*
 * Compares the second candidate's score with the first's, so sorting puts the highest score first;
 * getHints applies it to collected candidates.
 */
package com.samsung.android.bixby.agent.contextevent;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ScoreAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((ContextEventEngine.CandidateHint) t2).getScore(), ((ContextEventEngine.CandidateHint) t).getScore());
    }
}
