/*
 * Reads length-delimited DataPacket messages from an input stream and rebuilds them into per-track
 * DataTrack objects. Each packet is routed by its track index to an AnyTrack created on first
 * sight. A TrackInfo creates the track through DataTracks and is reported to the listener; cue and
 * raw payloads are converted from protobuf lists into Cue, Embedding or list values and pushed
 * into that track. Payloads that arrive before their track's TrackInfo are kept in per-track
 * GCLists instead, and every track is closed when reading stops. Set the listener before
 * flushUntilEOS, since it is read only as TrackInfo packets arrive.
 */
package com.samsung.android.phoebus.datastream;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.datastream.datatype.Cue;
import com.samsung.android.phoebus.datastream.datatype.Embedding;
import com.samsung.android.phoebus.datastream.tracks.DataTrack;
import com.samsung.android.phoebus.datastream.tracks.DataTracks;
import com.samsung.android.phoebus.proto.BoolData;
import com.samsung.android.phoebus.proto.CueData;
import com.samsung.android.phoebus.proto.DataPacket;
import com.samsung.android.phoebus.proto.EmbeddingData;
import com.samsung.android.phoebus.proto.FloatData;
import com.samsung.android.phoebus.proto.RawData;
import com.samsung.android.phoebus.proto.TrackInfo;
import com.samsung.phoebus.audio.GCList;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ClosedChannelException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class DataStreamImporter {
    private static final String TAG = "DataStreamImporter";
    /**
     * Keyed by track index, with -1 for packets that carry none; entries persist across
     * flushUntilEOS calls.
     */
    private final Map<Integer, AnyTrack> array = new HashMap<>();


    /**
     * Copies the repeated float field element by element into a new array; length comes from the
     * message's own length field, not from the array size.
     */
    private static Embedding convertEmbedding(EmbeddingData msg) {
        Embedding embedding = new Embedding();

        float[] temp = new float[msg.getDataCount()];

        for (int i = 0; i < temp.length; ++i) {
            temp[i] = msg.getData(i);
        }

        embedding.floats = temp;
        embedding.length = msg.getLength();

        return embedding;
    }

    private AnyTrack getOrMakeTrack(int trackNumber) {
        AnyTrack t = this.array.get(trackNumber);
        if (t == null) {
            Logger2.log(4, TAG, "make new Track for ", trackNumber);
            t = new AnyTrack();
            array.put(trackNumber, t);
        }
        return t;
    }

    private int getTrackCount() {
        return array.size();
    }

    private Consumer<DataTrack<?>> dataTrackListener;



    /**
     * Builds a new set on each call from the holders that have received a TrackInfo; indices that
     * only got data are left out.
     */
    public Set<? extends DataTrack<?>> getTracks() {
        Collection<AnyTrack> values = array.values();
        return values.stream().map(
                t -> t.innerTrack
        ).filter(
                Objects::nonNull
        ).collect(
                Collectors.toSet()
        );
    }

    /**
     * Per-index holder in which innerTrack and track point at the same DataTrack; the raw-typed
     * track lets values of any element type be passed to putCue, putList and put.
     */
    public static class AnyTrack {
        private TrackInfo trackInfo;

        private DataTrack<?> innerTrack;
        private DataTrack track;
        private final GCList<CueData> remainCue= new GCList<>(10);
        /**
         * Payloads received while innerTrack is still null are stored here.
         */
        private final GCList<RawData> remainRaw= new GCList<>(10);

        private AnyTrack() {}

        @SuppressWarnings("unchecked")
        private void addCueData(CueData cueData) {
            // Bool cues become Cue<List<Boolean>> and embedding cues become Cue<Embedding>, both
            // spanning the packet's from and to values; other value kinds are logged and dropped.
            if (innerTrack != null) {
                RawData value = cueData.getValue();
                if (value.hasBoolData()) {
                    Logger2.log(4, TAG, "not yet support yet CUE_BOOL", trackInfo, cueData);
                    BoolData value1 = value.getBoolData();
                    Cue<List<Boolean>> cue = new Cue<>(cueData.getFrom(), cueData.getTo());
                    cue.setValue(value1.getDataList());
                    track.putCue(cue);
                } else if (value.hasEmbData()) {
                    Embedding value1 = convertEmbedding(value.getEmbData());
                    Cue<Embedding> cue = new Cue<>(cueData.getFrom(), cueData.getTo());
                    cue.setValue(value1);
                    track.putCue(cue);
                } else {
                    Logger2.log(4, TAG, "not yet support yet ", trackInfo, cueData);
                }
            } else {
                Logger2.warn(TAG, "no named Track keep Cue only ", cueData);
                remainCue.add(cueData);
            }
        }

        @SuppressWarnings("unchecked")
        private void addRawData(RawData rawData) {

            // Bool and float lists are passed in as whole lists; an embedding is put only when the
            // track's type is Embedding or a supertype of it, and is dropped silently otherwise.
            if (innerTrack != null) {
                if (rawData.hasBoolData()) {
                    BoolData boolData = rawData.getBoolData();
                    List<Boolean> dataList = boolData.getDataList();

                    track.putList(
                            dataList
                    );

                } else if (rawData.hasFloatData()) {
                    FloatData floatData = rawData.getFloatData();

                    List<Float> dataList = floatData.getDataList();

                    track.putList(
                            dataList
                    );
                } else if (rawData.hasEmbData()) {
                    if (((Class<?>) innerTrack.getType()).isAssignableFrom(Embedding.class)) {
                        Embedding embedding = convertEmbedding(rawData.getEmbData());
                        track.put(embedding);

                    }
                } else {
                    Logger2.log(4, TAG, "not yet support yet ", trackInfo, rawData);
                }
            } else {
                Logger2.warn(TAG, "no named Track keep only ", rawData);
                remainRaw.add(rawData);
            }
        }

        private void setTrackInfo(TrackInfo info) {
            Logger2.log(4, TAG, "set track info ", info);

            this.trackInfo = info;
            // Each TrackInfo creates a fresh DataTrack, so a repeated TrackInfo for one index
            // replaces the track this holder writes to.
            this.track = this.innerTrack = DataTracks.createFromTrackInfo(this.trackInfo);
        }
        private void close() {
            if (innerTrack != null)
                innerTrack.close();
        }
    }

    public void addTrackListener(Consumer<DataTrack<?>> dataTrackListener) {
        this.dataTrackListener = dataTrackListener;
    }

    /**
     * Loops until parseDelimitedFrom returns null, which protobuf does at a clean end of stream,
     * or throws IOException. A packet may carry TrackInfo, cue data and raw data together, and
     * they are applied in that order, so a track declared in a packet can take that packet's own
     * payload.
     */
    public void flushUntilEOS(InputStream stream) {
        try {
            for (;;) {
                DataPacket m2 = DataPacket.parseDelimitedFrom(stream);

                if (m2 == null) {
                    Logger2.log(5, TAG, "flushUntilEOS :: dataPacket is null.");
                    break;
                }

                // All packets without a track index share index -1.
                int trackNumber = -1;
                if (m2.hasTrackIdx()) {
                    trackNumber = m2.getTrackIdx();
                }
                final AnyTrack track = getOrMakeTrack(trackNumber);


                if (m2.hasTrackInfo()) {
                    track.setTrackInfo(m2.getTrackInfo());
                    // The listener fires every time a TrackInfo arrives, including repeats for the
                    // same index, but only when a track was actually created.
                    if (dataTrackListener != null) {
                        if (track.innerTrack != null) {
                            dataTrackListener.accept(
                                    track.innerTrack
                            );
                        }
                    }
                }

                if (m2.hasCueData()) {
                    track.addCueData(m2.getCueData());
                }

                if (m2.hasRawData()) {
                    track.addRawData(m2.getRawData());
                }

            }

        } catch (IOException e) {
            Logger2.log(5, TAG, "finished by ", e);
        } finally {
            // Runs after both a clean end and an IOException, and closes every track in the map,
            // including tracks from earlier calls.
            array.values().forEach(AnyTrack::close);
        }

        // One more byte is read only to log it; ClosedChannelException must be caught before
        // IOException because it is a subclass, and Java rejects the reverse order.
        try {
            Logger2.log(4, TAG, "final value is " , stream.read());
        } catch (ClosedChannelException ex) {
            Logger2.log(4, TAG, "closed by ", ex);
        } catch (IOException e) {
            Logger2.log(5, TAG, "closed by ", e);
        }
    }


}
