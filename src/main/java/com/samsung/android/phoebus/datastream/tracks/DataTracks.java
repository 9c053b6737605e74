/*
 * Maps track names to constructors of concrete DataTrack types and builds a track from a protocol
 * TrackInfo message, copying its name and MIME type into the datastream TrackInfo. Two names share
 * SingleEmbeddingDataTrack, so isEnrolledUser tells them apart by the stored track name.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.android.phoebus.proto.TrackInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public interface DataTracks {
    /**
     * Keys are matched exactly, case included, against the protocol track name.
     */
    Map<String, Supplier<DataTrack<?>>> codecs = new HashMap<String, Supplier<DataTrack<?>>>() {
        {
            put("VAD", VoiceActivityDataTrack::new);
            put("EMBEDDING", EmbeddingDataTrack::new);
            put("REGISTERED_EMBEDDING", SingleEmbeddingDataTrack::new);
            put("RMS", RmsDataTrack::new);
            put("RECENT_WAKEUP_EMBEDDING", SingleEmbeddingDataTrack::new);
        }
    };

    static boolean isEnrolledUser(SingleEmbeddingDataTrack singleEmbDataTrack) {
        boolean ret = false;
        // SingleEmbeddingDataTrack returns null info until setTrackInfo runs, so this check makes
        // such a track count as not enrolled.
        com.samsung.android.phoebus.datastream.datatype.TrackInfo trackInfo = singleEmbDataTrack.getTrackInfo();
        if (trackInfo != null) {
            ret = "REGISTERED_EMBEDDING".equals(trackInfo.trackName);
        }
        return ret;
    }

    static DataTrack<?> createFromTrackInfo(final TrackInfo trackInfo) {
        Supplier<DataTrack<?>> trackSupplier = codecs.get(trackInfo.getTrackName());
        // Unknown track names yield null rather than an exception, so callers must check the
        // result.
        if (trackSupplier == null) {
            return null;
        }

        DataTrack<?> track = trackSupplier.get();

        com.samsung.android.phoebus.datastream.datatype.TrackInfo dataTrackInfo =
                new com.samsung.android.phoebus.datastream.datatype.TrackInfo();
        dataTrackInfo.trackName = trackInfo.getTrackName();
        dataTrackInfo.trackMime = trackInfo.getMimeType();
        track.setTrackInfo(dataTrackInfo);
        return track;
    }
}
