/*
 * Pairs a search element with a score; the natural order of results is ascending score.
 */
package com.samsung.bixby.epdss.search.model;

public class ScoredResult<T extends SearchElement> implements Comparable<ScoredResult<T>> {
    private T candidate;
    private Float score;

    /**
     * Stores the result of the candidate's copyInstance rather than the caller's object; a null
     * candidate stays null.
     */
    public ScoredResult(T candidate, Float score) {
        if (candidate != null){
            this.candidate = (T) candidate.copyInstance();
        }
        this.score = score;
    }

    /**
     * Score must not be null on either side.
     */
    public int compareTo(ScoredResult<T> other) {
        return this.score.compareTo(other.getScore());
    }

    public T getCandidate() {
        return this.candidate;
    }

    public Float getScore() {
        return this.score;
    }
}
