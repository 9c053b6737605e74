/*
 * Accumulates every embedding cue in arrival order and notifies each registered listener with the
 * new list size and the cue. get picks one cue from the whole history, not simply the latest.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.phoebus.utils.Logger2;

import android.util.ArraySet;

import com.samsung.android.phoebus.datastream.datatype.Cue;
import com.samsung.android.phoebus.datastream.datatype.Embedding;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

public class EmbeddingDataTrack implements DataTrack<Cue<Embedding>> {
    private final static String TAG = "EmbeddingDataTrack";

    private final List<Cue<Embedding>> mDataList = new LinkedList<>();
    private Set<BiConsumer<Integer, Cue<Embedding>>> mListeners = new ArraySet<>();

    public Cue<Embedding> get() {
        // Selects the cue with the largest second(), breaking ties by the smallest first(); e.g.
        // (0,10), (5,10), (3,8) yields (0,10). Returns null when empty.
        return mDataList.stream().min(Comparator.<Cue<Embedding>>comparingLong(cue -> cue.second()).reversed()
                .thenComparingLong(cue -> cue.first()))
                .orElse(null);
    }

    @Override
    public void putCue(Cue<Embedding> embedding) {
        mDataList.add(embedding);
        Logger2.log(4, EmbeddingDataTrack.TAG, "add cue EMBEDDING item", mDataList.size(), embedding);
        // Listeners run synchronously on the caller's thread after the cue is stored, so the size
        // they receive already counts it.
        mListeners.forEach(listener -> listener.accept(mDataList.size(), embedding));
    }

    @Override
    public void addListener(BiConsumer<Integer, Cue<Embedding>> listener) {
        mListeners.add(listener);
    }

}
