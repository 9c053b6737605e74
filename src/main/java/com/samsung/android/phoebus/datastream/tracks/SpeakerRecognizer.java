/*
 * Collects incoming data tracks and wires them into speaker and speech detection: a voice-activity
 * track is wrapped in a SpeechTrack, a single embedding track or root embedding becomes the root
 * of a SpeakerTrack, and an embedding stream is attached as target to every SpeakerTrack already
 * present. Boolean cues from speaker tracks go to the current speaker consumer. stop runs once,
 * silencing the consumer and closing every collected track.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.datastream.datatype.Cue;
import com.samsung.android.phoebus.datastream.datatype.Embedding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class SpeakerRecognizer {
    private static final String TAG = "SpeakerRecognizer";

    private SpeechTrack speechTrack;
    /**
     * Copy-on-write list, so the loops in recvForSpeaker and stop iterate a snapshot even if
     * tracks are added concurrently.
     */
    private final List<DataTrack<?>> tracks = new CopyOnWriteArrayList<>();

    /**
     * No-op consumer used in place of null, so gotSpeakerCue can always call accept.
     */
    private static final Consumer<Cue<Boolean>> DUMMY_SPEAKER_CONSUMER = f -> {};

    private final AtomicBoolean stopped = new AtomicBoolean(false);
    private Consumer<Cue<Boolean>> speakerConsumer = DUMMY_SPEAKER_CONSUMER;

    private void add(DataTrack<?>... tracks) {
        for (DataTrack<?> t: tracks) {
            add(t);
        }
    }

    private boolean add(DataTrack<?> track) {
        Logger2.log(4, SpeakerRecognizer.TAG, "ADD TRACK : ", track.getType(), track);
        return tracks.add(track);
    }

    public void addRootEmbedding(Embedding rootData) {
        SpeakerTrack track = new SpeakerTrack();
        track.setRoot(() -> rootData);
        track.addListener(this::gotSpeakerCue);
        add(track);
    }

    public boolean isSpeechDetected() {
        if (speechTrack != null) {
            return speechTrack.isSpeechDetected();
        } else {
            Logger2.log(5, SpeakerRecognizer.TAG, "There is no speechTrack! why? Unavailable to checking speech detected. return false!");
            return false;
        }
    }

    private void gotSpeakerCue(Cue<Boolean> cue) {
        Logger2.debug(SpeakerRecognizer.TAG, "gotSpeakerCue ", cue.getValue(), cue);
        speakerConsumer.accept(cue);
    }

    public void recvForSpeaker(DataTrack<?> track) {
        add(track);
        if (track instanceof VoiceActivityDataTrack) {
            // The assignment keeps the latest SpeechTrack for isSpeechDetected; a later
            // voice-activity track replaces it.
            add(speechTrack = new SpeechTrack((VoiceActivityDataTrack) track));
        } else if (track instanceof SingleEmbeddingDataTrack) {
            SpeakerTrack speakerTrack = new SpeakerTrack();
            speakerTrack.setRootTrack((SingleEmbeddingDataTrack) track);
            speakerTrack.addListener(this::gotSpeakerCue);
            add(speakerTrack);
        } else if (track instanceof EmbeddingDataTrack) {
            // Only SpeakerTracks added before this point get the stream, so a root embedding must
            // arrive before the embedding track.
            for (DataTrack<?> dataTrack : tracks) {
                if (dataTrack instanceof SpeakerTrack) {
                    ((SpeakerTrack) dataTrack).setTargetStream((EmbeddingDataTrack) track);
                }
            }
        } else if (track instanceof RmsDataTrack) {
            Logger2.log(4, SpeakerRecognizer.TAG, "RmsDataTrack delivered.");
        }
    }

    public void setSpeakerConsumer(Consumer<Cue<Boolean>> speakerConsumer) {
        this.speakerConsumer = speakerConsumer != null ? speakerConsumer : DUMMY_SPEAKER_CONSUMER;
    }

    public void stop() {
        Logger2.log(4, SpeakerRecognizer.TAG, "stop requested");
        // compareAndSet lets only the first call proceed; later or concurrent calls just log the
        // request.
        if (stopped.compareAndSet(false, true)) {
            Logger2.log(4, SpeakerRecognizer.TAG, "stop+++");
            // The consumer is swapped out before closing, so any cue arriving from here on goes to
            // the no-op consumer.
            this.setSpeakerConsumer(DUMMY_SPEAKER_CONSUMER);
            tracks.forEach(t -> {
                t.close();
            });
            Logger2.log(4, SpeakerRecognizer.TAG, "stop---");
        }
    }
}
