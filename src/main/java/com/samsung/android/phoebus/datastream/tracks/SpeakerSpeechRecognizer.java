/*
 * Combines a speech-to-text stream with optional voice-activity and speaker-embedding streams, and
 * hands each STT result to a single consumer tagged with a speaker verification state. The
 * constructor wires a SpeechDecoder to the audio source and listens to its STT output track. Other
 * tracks arrive through recvForASRAndSpeaker, which wraps voice-activity tracks as SpeechTrack,
 * turns single embeddings into SpeakerTrack roots and attaches embedding streams to them as
 * targets. On each STT cue, gotSttData asks every SpeakerTrack for a state, picks one by priority
 * and passes it to the consumer. stop closes all collected tracks once and silences the consumer.
 */
package com.samsung.android.phoebus.datastream.tracks;

import stt.SttRecognizer;
import com.samsung.phoebus.recognizer.SttResult;

import com.samsung.phoebus.utils.Logger2;

import audio.AudioSource;

import com.samsung.android.phoebus.datastream.datatype.Cue;
import com.samsung.android.phoebus.datastream.datatype.Embedding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * 1. 원하는 스트림을 받고
 * 2. 원하는 소비자 케이스로 전달한다.
 * ==========================================
 * Stt Stream, Speech Detection Stream, Speaker Stream(Embedding) -> ASR {String(STT Result), Speech Detection(boolean), Speaker Verify Information(boolean)}
 * ==========================================
 */
public class SpeakerSpeechRecognizer {
    /**
     * No-op consumer used before setConsumer is called, after a null is passed to it, and after
     * stop, so speechConsumer is never null.
     */
    private static final Consumer<SpeechInfo> DUMMY_SPEECH_CONSUMER = __ -> {};
    private static final String TAG = "SpeakerSpeechRecognizer";
    public static final int DETERMINE_TIME = 1500;
    /**
     * Minimum summed speaker-cue length that checkSkipDetermine needs for a non-final STT result
     * before it stops waiting; its log message calls this point 1500 ms.
     */
    public static final int DETERMINE_CHUNK_COUNT = 75;
    private final SpeechDecoder speechDecoder;
    /**
     * Set only when a VoiceActivityDataTrack arrives and null otherwise, which isSpeechDetected
     * reports as false.
     */
    private SpeechTrack speechTrack;
    /**
     * Holds every track received or created here, so stop can close them all; copy-on-write lets
     * gotSttData and stop iterate a snapshot while recvForASRAndSpeaker adds tracks.
     */
    private final List<DataTrack<?>> tracks = new CopyOnWriteArrayList<>();
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    private Consumer<SpeechInfo> speechConsumer = DUMMY_SPEECH_CONSUMER;
    /**
     * Completed by the first RmsDataTrack passed to recvForASRAndSpeaker; later ones leave it
     * unchanged because complete has no effect on an already finished future.
     */
    private CompletableFuture<RmsDataTrack> rmsTrackFuture = new CompletableFuture<>();

    private void add(DataTrack<?>... _tracks) {
        for (DataTrack<?> _track : _tracks) {
            add(_track);
        }
    }


    private boolean add(DataTrack<?> track) {
        Logger2.log(4, TAG, "ADD TRACK : ", track.getType(), track);
        return tracks.add(track);
    }

    /**
     * The decoder's STT output track is registered in tracks so that stop closes it too; both
     * listeners react to each STT cue the decoder emits.
     */
    public SpeakerSpeechRecognizer(AudioSource source, Supplier<SttRecognizer> recognizerSupplier) {
        speechDecoder = new SpeechDecoder(recognizerSupplier);
        speechDecoder.setAudioTrack(source);
        DataTrack<Cue<SttResult>> stt = speechDecoder.getOutputTrack();
        add(stt);
        MoreTrackFromStt moreTrackFromStt = new MoreTrackFromStt();
        stt.addListener(moreTrackFromStt::got);
        stt.addListener(this::gotSttData);
    }

    /**
     * Called for each STT cue. With no SpeakerTrack registered there is nothing to verify against,
     * so the result goes straight to the consumer as INVALID_CRITERIA; otherwise every
     * SpeakerTrack is evaluated.
     */
    private void gotSttData(Integer _idx, Cue<SttResult> sttCue) {
        List<SpeechInfo> speechInfoList = new ArrayList<>();
        Logger2.log(4, TAG, "gotSttData #", _idx);
        boolean criteriaValid = tracks.stream().anyMatch(SpeakerSpeechRecognizer::isSpeakerTrack);
        if (criteriaValid) {
            handlingSpeakerTracks(sttCue, speechInfoList);
        } else {
            Logger2.log(4, TAG, "There is no valid criteria. bypass!!!!");
            SpeechInfo speechInfo = new SpeechInfo(SpeakerVerifyState.INVALID_CRITERIA, sttCue.getValue());
            speechConsumer.accept(speechInfo);
        }
    }

    /**
     * Builds one SpeechInfo per SpeakerTrack, in registration order, and lets transmitSpeechInfo
     * reduce them to a single result.
     */
    private void handlingSpeakerTracks(Cue<SttResult> sttCue, List<SpeechInfo> speechInfoList) {
        for (DataTrack<?> dataTrack : tracks) {
            // Get validSpeaker Info
            if (dataTrack instanceof SpeakerTrack) {
                SpeechInfo speechInfo = calculateSpeechInfo(sttCue, (SpeakerTrack) dataTrack);
                speechInfoList.add(speechInfo);
            }
        }
        transmitSpeechInfo(speechInfoList);
    }

    /**
     * Three outcomes: no embedding has reached the track yet (EMPTY_TRANSMIT_DATA), embeddings
     * arrived but the root is unusable (INVALID_CRITERIA), or the speaker cues are scored by
     * getSpeechInfo.
     */
    private SpeechInfo calculateSpeechInfo(Cue<SttResult> sttCue, SpeakerTrack dataTrack) {
        if (dataTrack.isDataDelivered()) {
            if (dataTrack.isValidCriteria()) {
                return getSpeechInfo(sttCue, dataTrack);
            } else {
                Logger2.log(4, TAG, dataTrack.hashCode(), "criteria is invalid.");
                return new SpeechInfo(SpeakerVerifyState.INVALID_CRITERIA, sttCue.getValue());
            }
        } else {
            // There is no invoked event yet.
            Logger2.log(4, TAG, dataTrack.hashCode(), "EmbeddedData is not delivered.");
            return new SpeechInfo(SpeakerVerifyState.EMPTY_TRANSMIT_DATA, sttCue.getValue());
        }
    }

    private static boolean isSpeakerTrack(DataTrack<?> _track) {
        return _track instanceof SpeakerTrack;
    }


    /**
     * Returns true to defer a decision on a non-final STT result while the summed length of the
     * speaker cues is below DETERMINE_CHUNK_COUNT. For example, cues of 30 and 40 total 70, so it
     * defers, while 30 and 50 total 80 and it proceeds. A final result never defers.
     */
    private boolean checkSkipDetermine(Cue<SttResult> sttCue, List<Cue<Boolean>> targetCue) {
        if (!sttCue.getValue().isLast()) {
            long total = 0;
            for (Cue<Boolean> speaker : targetCue) {
                total += speaker.length();
            }
            Logger2.log(4, TAG, "total:" + total);
            if (total < DETERMINE_CHUNK_COUNT) {
                // insufficient data. wait for more chunks.
                return true;
            }
            Logger2.log(4, TAG, "More than 1500ms. Let's determine.");
        }
        return false;
    }

    /**
     * An empty list sends nothing, a single entry is sent as is, and several entries are reduced
     * by getTransmitSpeechInfo.
     */
    private void transmitSpeechInfo(List<SpeechInfo> speechInfoList) {
        Logger2.log(4, TAG, "speechInfoSize : " + speechInfoList.size());
        int size = speechInfoList.size();
        SpeechInfo transmit = null;
        if (size >= 1) {
            if (size == 1) {
                transmit = speechInfoList.get(0);
            } else {
                transmit = getTransmitSpeechInfo(speechInfoList);
            }
            Logger2.log(4, TAG, "send result", transmit.speakerVerifyInfo(), "isLast", transmit.sttData().isLast());
            // Send accept, reject, ignore(not determined) maybe another case.
            speechConsumer.accept(transmit);
        }
    }

    /**
     * Priority order: any ACCEPT wins, so one matching speaker is enough; otherwise a
     * NOT_DETERMINED entry, then a REJECT entry. If none of these exist, for example when all
     * entries are INVALID_CRITERIA or EMPTY_TRANSMIT_DATA, the first entry is sent.
     */
    private SpeechInfo getTransmitSpeechInfo(List<SpeechInfo> speechInfoList) {
        SpeechInfo transmit;
        transmit = speechInfoList.stream().filter(SpeakerSpeechRecognizer::isAccept).findAny().orElse(null);
        if (transmit == null) {
            transmit = speechInfoList.stream().filter(SpeakerSpeechRecognizer::isNotDetermined).findAny().orElse(null);
            if (transmit ==null) {
                transmit = speechInfoList.stream().filter(SpeakerSpeechRecognizer::isReject).findAny().orElse(null);
                if (transmit == null) {
                    // bypass first element.
                    transmit = speechInfoList.get(0);
                }
            }
        }
        return transmit;
    }

    /**
     * Pairs a verification state with the STT result it applies to; this is what the consumer
     * receives.
     */
    public record SpeechInfo(SpeakerVerifyState speakerVerifyInfo, SttResult sttData){}
    private static boolean isNotDetermined(SpeechInfo speechInfo) {
        return SpeakerVerifyState.NOT_DETERMINED.equals(speechInfo.speakerVerifyInfo());
    }
    private static boolean isAccept(SpeechInfo speechInfo) {
        return SpeakerVerifyState.ACCEPT.equals(speechInfo.speakerVerifyInfo());
    }
    /**
     * Sums the lengths of the speaker cues kept by the STT cue's overlappedFilter into a
     * same-speaker score and a different-speaker score. Cues with a null value count toward
     * neither score. AtomicInteger is used because the lambda cannot reassign local ints.
     */
    private SpeechInfo getSpeechInfo(Cue<SttResult> sttCue, SpeakerTrack dataTrack) {
        List<Cue<Boolean>> speakerCues = dataTrack.getSpeakers(sttCue);
        Logger2.log(4, TAG,
                dataTrack.hashCode(),
                "got_STT_And_Speaker#", speakerCues,
                sttCue.first(), sttCue.second());
        AtomicInteger trueScore = new AtomicInteger(0);
        AtomicInteger falseScore = new AtomicInteger(0);
        speakerCues.forEach(
                c -> {
                    Boolean value = c.getValue();
                    if (value != null) {
                        if (value) {
                            trueScore.addAndGet((int) c.length());
                        } else {
                            falseScore.addAndGet((int) c.length());
                        }
                    } else {
                        Logger2.log(5, TAG, "@" + sttCue.hashCode() + "No data speaker determined.");
                    }
                }
        );
        Logger2.log(4, TAG, dataTrack.hashCode(), "true : " + trueScore.get(), "false : " + falseScore.get());
        // For example, true cues of lengths 40 and 10 against one false cue of 30 give 50 versus
        // 30, so the state is ACCEPT.
        SpeakerVerifyState speakerVerifyState = getState(trueScore.get(), falseScore.get());
        return new SpeechInfo(speakerVerifyState, sttCue.getValue());
    }

    private static boolean isReject(SpeechInfo speechInfo) {
        return SpeakerVerifyState.REJECT.equals(speechInfo.speakerVerifyInfo());
    }

    /**
     * Callers wait on this future for the RMS track, which may be delivered at any point after
     * construction.
     */
    public CompletableFuture<RmsDataTrack> getRmsTrackFuture() {
        return rmsTrackFuture;
    }


    /**
     * Registers a speaker with a fixed root embedding. It is compared against only after an
     * EmbeddingDataTrack arrives, because only then does it get a target stream.
     */
    public void addRootEmbedding(Embedding embedding) {
        SpeakerTrack speaker = new SpeakerTrack();
        speaker.setRoot(() -> embedding);
        add(speaker);
    }

    /**
     * With no scored cues at all the result is NOT_DETERMINED; otherwise ties go to ACCEPT, so 20
     * versus 20 is ACCEPT and 19 versus 20 is REJECT.
     */
    public SpeakerVerifyState getState(int score1, int score2) {
        if (score1 == 0 && score2 == 0) {
            return SpeakerVerifyState.NOT_DETERMINED;
        }
        return score1 >= score2 ? SpeakerVerifyState.ACCEPT : SpeakerVerifyState.REJECT;
    }

    /**
     * isVerified is true only for ACCEPT and REJECT, the two states reached by actually scoring
     * speaker cues.
     */
    public enum SpeakerVerifyState {
        NOT_DETERMINED(false),
        ACCEPT(true),
        REJECT(true),

        INVALID_CRITERIA(false),
        EMPTY_TRANSMIT_DATA(false),
        ;

        public final boolean isVerified;

        SpeakerVerifyState(boolean isVerified) {
            this.isVerified = isVerified;
        }
    }

    public boolean isSpeechDetected() {
        boolean result;
        if (speechTrack != null) {
            result = speechTrack.isSpeechDetected();
        } else {
            Logger2.log(5, TAG, "There is no speechTrack! why? Unavailable to checking speech detected. return false!");
            result = false;
        }
        return result;
    }


    /**
     * Every track is kept so that stop can close it, then handled by its type, checked in this
     * order with the first match winning. An EmbeddingDataTrack is attached only to SpeakerTracks
     * already present, so root tracks must be received before the target stream. SpeakerTracks
     * created afterwards never get a target and stay at EMPTY_TRANSMIT_DATA.
     */
    public void recvForASRAndSpeaker(DataTrack<?> _track) {
        add(_track);
        if (_track instanceof VoiceActivityDataTrack vadTrack) {
            speechTrack = new SpeechTrack(vadTrack);
            // Forwards the speech track's output to the decoder as its VAD result.
            speechTrack.addListener(speechDecoder::setVadResult);
            add(speechTrack);
        } else if (_track instanceof SingleEmbeddingDataTrack sedt) {
            // 등록할 스피커
            SpeakerTrack track = new SpeakerTrack();
            track.setRootTrack(sedt);
            add(track);
        } else if (_track instanceof EmbeddingDataTrack edt) {
            // 대상 스트림.
            tracks.forEach(new Consumer<>() {
                @Override
                public void accept(DataTrack<?> $_dataTrack) {
                    if ($_dataTrack instanceof SpeakerTrack) {
                        ((SpeakerTrack) $_dataTrack).setTargetStream(edt);
                    }
                }
            });
        } else if (_track instanceof RmsDataTrack rmsDataTrack) {
            Logger2.log(4, TAG, "RmsDataTrack delivered.");
            rmsTrackFuture.complete(rmsDataTrack);
        }
    }


    /**
     * A null consumer falls back to the no-op consumer.
     */
    public void setConsumer( Consumer<SpeechInfo> _consumer) {
        speechConsumer = _consumer!=null?_consumer:DUMMY_SPEECH_CONSUMER;
    }


    /**
     * compareAndSet makes the body run only once, even with repeated or concurrent calls. The
     * consumer is swapped out before the tracks are closed, so STT cues still in flight are not
     * delivered after stop.
     */
    public void stop() {
        Logger2.log(4, TAG,"stop requested");
        if (stopped.compareAndSet(false, true)) {
            Logger2.log(4, TAG, "stop+++");
            setConsumer(DUMMY_SPEECH_CONSUMER);
            tracks.forEach(DataTrack::close);
            Logger2.log(4, TAG, "stop---");
        }
    }
}
