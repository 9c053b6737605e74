/*
 * Holds one embedding, each put replacing the last, and keeps its own TrackInfo so the tracks
 * built for different names can be told apart.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.datastream.datatype.Embedding;
import com.samsung.android.phoebus.datastream.datatype.TrackInfo;

public class SingleEmbeddingDataTrack implements DataTrack<Embedding> {
    private final static String TAG = "SingleDataTrack";

    private Embedding data;

    public Embedding get() {
        return data;
    }

    @Override
    public void put(Embedding embedding) {
        Logger2.log(4, SingleEmbeddingDataTrack.TAG, "add single item", embedding);
        data = embedding;
    }

    private TrackInfo mTrackInfo;

    /**
     * Returns null until setTrackInfo is called, unlike the default, which synthesizes one.
     */
    public TrackInfo getTrackInfo() {
        return mTrackInfo;
    }

    @Override
    public void setTrackInfo(final TrackInfo trackInfo) {
        mTrackInfo = trackInfo;
        // trackInfo must be non-null, since this log line reads its fields.
        Logger2.log(4, SingleEmbeddingDataTrack.TAG, "I'm TRACK :: ", mTrackInfo.trackName, mTrackInfo.trackMime);
    }
}
