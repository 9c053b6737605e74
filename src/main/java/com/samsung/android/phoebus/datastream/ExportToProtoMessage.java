/*
 * Turns one Streamer's data into a sequence of DataPacket messages for a given track index, one
 * per call to get. The first call returns a packet holding only the track name in TrackInfo. Each
 * later call drains the streamer's channel into a raw-data or cue-data packet, or returns null
 * when nothing is waiting. get has the shape of Supplier<MessageLite>, so DataStreamExporter can
 * poll it and skip the nulls. The channel is fetched once at construction, so all packets read
 * from the same cursor.
 */
package com.samsung.android.phoebus.datastream;

import com.google.protobuf.MessageLite;
import com.samsung.android.phoebus.datastream.datatype.Cue;
import com.samsung.android.phoebus.datastream.datatype.Embedding;
import com.samsung.android.phoebus.proto.BoolData;
import com.samsung.android.phoebus.proto.CueData;
import com.samsung.android.phoebus.proto.DataPacket;
import com.samsung.android.phoebus.proto.EmbeddingData;
import com.samsung.android.phoebus.proto.FloatData;
import com.samsung.android.phoebus.proto.RawData;
import com.samsung.android.phoebus.proto.TrackInfo;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class ExportToProtoMessage {
    /**
     * Set once with the track index, which therefore stays in every packet built; each call
     * replaces only the payload.
     */
    private final DataPacket.Builder builder;

    /**
     * These builders are reused for every packet and cleared before each fill.
     */
    private final RawData.Builder rawDataBuilder = RawData.newBuilder();
    private final BoolData.Builder boolDataBuilder = BoolData.newBuilder();
    private final FloatData.Builder floatDataBuilder = FloatData.newBuilder();
    private final EmbeddingData.Builder embeddingBuilder = EmbeddingData.newBuilder();


    private final String trackName;
    private final Type type;
    private final EnumerationChannel<?> enumeration;

    /**
     * Starts at sendHeader, which switches it to sendPacket, so the header goes out first and only
     * once.
     */
    private Supplier<MessageLite> turn;

    public ExportToProtoMessage(int track, Streamer<?> streamer) {

        this.type = streamer.getType();
        this.enumeration = streamer.getEnumeration();
        this.turn = this::sendHeader;
        this.trackName = streamer.getName();
        this.builder = DataPacket.newBuilder().setTrackIdx(track);;

    }


    private MessageLite sendHeader() {
        TrackInfo trackInfo = TrackInfo.newBuilder().setTrackName(trackName).build();
        this.turn = this::sendPacket;
        return builder.clearDataPacketType().setTrackInfo(trackInfo).build();
    }


    private MessageLite sendPacket() {
        // enumeration may contain Cue<T>
        if (!enumeration.hasMoreElements()) return null;

        // The type must be a Class for these casts. Boolean and Float streams are drained
        // completely into one packet, while an Embedding stream gives one element per call.
        // Example: three queued Floats produce one packet with three values, and the next call
        // returns null.
        if (Boolean.class.isAssignableFrom((Class<?>) type)) {
            @SuppressWarnings("unchecked")
            EnumerationChannel<Boolean> typedEnumeration = (EnumerationChannel<Boolean>) enumeration;
            BoolData.Builder builder1 = boolDataBuilder.clearData();
            while(typedEnumeration.hasMoreElements()) {
                Boolean b = typedEnumeration.nextElement();
                builder1.addData(b);
            }

            RawData data = rawDataBuilder.clearRawDataType().setBoolData(builder1.build()).build();
            return builder.setRawData(data).build();
        }
        else if (Float.class.isAssignableFrom((Class<?>) type)) {
            @SuppressWarnings("unchecked")
            EnumerationChannel<Float> typedEnumeration = (EnumerationChannel<Float>) enumeration;
            FloatData.Builder builder1 = floatDataBuilder.clearData();

            while(typedEnumeration.hasMoreElements())  {
                Float b = typedEnumeration.nextElement();
                builder1.addData(b);
            }

            RawData data = rawDataBuilder.clearRawDataType().setFloatData(builder1.build()).build();
            return builder.setRawData(data).build();

        }
        else if (Embedding.class.isAssignableFrom((Class<?>) type)) {
            // Elements of an Embedding stream may be plain Embeddings or Cue<Embedding>, since
            // Streamer.getType reports the inner type of a cue stream.
            EmbeddingData.Builder builder1 = embeddingBuilder.clearData();

            if (enumeration.hasMoreElements()) {
                Object getEmbedding = enumeration.nextElement();


                // A plain Embedding becomes raw data with its length and floats; a null floats
                // array yields a message carrying only the length.
                if (getEmbedding instanceof Embedding) {
                    Embedding emb = (Embedding) getEmbedding;
                    builder1.setLength(emb.length);
                    if (emb.floats != null) {
                        for (float f : emb.floats) {
                            builder1.addData(f);
                        }
                    }

                    RawData data = rawDataBuilder.clearRawDataType().setEmbData(
                            builder1.build()
                    ).build();

                    return builder.clearDataPacketType().setRawData(data).build();
                } else {
                    // Any element that is not an Embedding is cast to Cue<Embedding>, and its
                    // value goes out as cue data spanning first() to second().
                    @SuppressWarnings("unchecked")
                    Cue<Embedding> cue = (Cue<Embedding>) getEmbedding;

                    Embedding emb = cue.getValue();
                    builder1.setLength(emb.length);
                    if (emb.floats != null) {
                        for (float f : emb.floats) {
                            builder1.addData(f);
                        }
                    }

                    RawData data = rawDataBuilder.clearRawDataType().setEmbData(
                            builder1.build()
                    ).build();

                    CueData.Builder setedCue = CueData.newBuilder().setFrom(cue.first()).setTo(cue.second()).setValue(data);

                    return builder.clearDataPacketType().setCueData(
                            setedCue
                    ).build();
                }
            }
        }

        // Types other than Boolean, Float and Embedding get null here, and their elements stay
        // unread in the channel.
        return null;
    }

    public MessageLite get() {
        return this.turn.get();
    }

}
