package com.samsung.android.phoebus.datastream.datatype;

import java.util.List;
import java.util.Objects;

/**
 * A value over the half-open range [first, second) of a track's positions. A cue opened with its
 * start only is empty and open: increase() widens it by one position until complete() closes it. A
 * cue made with both bounds is complete.
 */
public class Cue<T> implements Comparable<Cue<T>> {
    private final long start;
    private long end;
    private T value;
    private boolean complete;

    public Cue(long start) {
        this.start = start;
        this.end = start;
    }

    public Cue(long start, long end) {
        this.start = start;
        this.end = end;
        this.complete = true;
    }

    public Cue(long start, long end, T value) {
        this(start, end);
        this.value = value;
    }

    /**
     * Finds the cue of the sorted, non-overlapping list whose range holds the key's start, or null
     * when none does.
     */
    public static <T> Cue<T> findPosition(List<Cue<T>> cues, Cue<T> key) {
        long position = key.first();
        int low = 0;
        int high = cues.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            Cue<T> cue = cues.get(mid);
            if (position < cue.first()) {
                high = mid - 1;
            } else if (position >= cue.second()) {
                low = mid + 1;
            } else {
                return cue;
            }
        }
        return null;
    }

    public T getValue() {
        return value;
    }

    public Cue<T> setValue(T value) {
        this.value = value;
        return this;
    }

    public long first() {
        return start;
    }

    public long second() {
        return end;
    }

    public Cue<T> setEnd(long end) {
        this.end = end;
        return this;
    }

    public long length() {
        return second() - first();
    }

    public boolean isEmpty() {
        return length() == 0;
    }

    public void increase() {
        end++;
    }

    public void complete() {
        complete = true;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean inOffset(long position) {
        return first() <= position && position < second();
    }

    /**
     * True when the other cue's range overlaps this one's.
     */
    public boolean overlappedFilter(Cue<?> other) {
        return first() < other.second() && other.first() < second();
    }

    @Override
    public int compareTo(Cue<T> another) {
        int byStart = Long.compare(first(), another.first());
        return byStart != 0 ? byStart : Long.compare(second(), another.second());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cue)) {
            return false;
        }
        Cue<?> cue = (Cue<?>) other;
        return first() == cue.first() && second() == cue.second() && Objects.equals(getValue(), cue.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hash(first(), second(), getValue());
    }

    @Override
    public String toString() {
        return "Cue[" + first() + "," + second() + ")=" + getValue() + (isComplete() ? "" : "...");
    }
}
