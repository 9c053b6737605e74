/*
 * Turns spoken segments of an audio track into streamed speech-recognition results. startASR
 * builds an ASRWorker for each SpeechCue and passes its pre, iteration, close and isOpen methods
 * to Worker2. pre opens a recognizer and a reader positioned a little before the cue, and
 * iteration feeds the recognizer 320-short frames. Each partial or final result comes back through
 * gotResult and is stored as a Cue on the output track. The worker also installs an NLEPDClosure
 * as the cue's complete checker, so end-point predictions on the partial text decide how much
 * trailing silence ends the segment.
 */
package com.samsung.android.phoebus.datastream.tracks;

import chunk.Chunker;
import source.ChunkSource;
import stt.SttRecognizer;
import com.samsung.phoebus.recognizer.SttResult;
import audio.AudioShortsReader;
import audio.AudioTrack;
import audio.AudioTrackImpl;
import audio.ShortsReader;
import com.samsung.phoebus.utils.Logger2;
import scheduler.Worker2;

import com.samsung.android.phoebus.datastream.datatype.Cue;
import com.samsung.nlepd.NLEPD;
import com.samsung.nlepd.predictionUtilities.EPDResult;
import com.samsung.nlepd.predictionUtilities.EpdMode;

import java.io.File;
import java.io.IOException;
import java.nio.ShortBuffer;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class SpeechDecoder {
    private static final String TAG = "SpeechDecoder";

    private final Supplier<SttRecognizer> factory;
    private AudioTrack audioTrack;
    private final DataTrack<Cue<SttResult>> mOutputTrack = new SttDataTrack();

    public SpeechDecoder(Supplier<SttRecognizer> factory){
        this.factory = factory;
    }

    public DataTrack<Cue<SttResult>> getOutputTrack(){
        return mOutputTrack;
    }

    public void setAudioTrack(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }

    public void startASR(SpeechCue speechCue){
        Logger2.log(4, "SpeechDecoder", "recv SpeechCue:" + speechCue);
        // Without an audio track the worker is still created, so its constructor still replaces
        // the cue's complete checker, but no loop is scheduled.
        ASRWorker w = new ASRWorker(speechCue, this::gotResult);
        if(audioTrack != null){
            Worker2.INSTANCE.runLoop(w::pre, w::iteration, w::close, 1, w::isOpen);
        }
    }

    private void gotResult(ASRWorker worker, SttResult result){
        // The consumed duration divided by 20 gives the span in the same units as head; with 400
        // and head 80 the cue runs from 80 to 100. Every result, partial or final, is anchored at
        // the worker's head.
        long d = result.getExtras().getLong("consumedAudioDuration")/20;
        Cue<SttResult> cue = new Cue<>(worker.head, worker.head + d, result);
        mOutputTrack.putCue(cue);
    }

    /**
     * Per-segment recognition state; pre must run before iteration or close, because pre creates
     * the recognizer and the reader they use.
     */
    public class ASRWorker{
        private NLEPDClosure nlepdClosure;
        private long head;
        private long offset;
        private final SpeechCue speechCue;
        private final BiConsumer<ASRWorker, SttResult> receiver;
        private final ShortBuffer cache = ShortBuffer.allocate(320);
        private ShortsReader shortsReader;
        private SttRecognizer sttDataISttRecognizer;

        public ASRWorker(SpeechCue speech, BiConsumer<ASRWorker, SttResult> consumer){
            speechCue = speech;
            receiver = consumer;
            Cue<Boolean> prev = speech.getPrev();
            Logger2.log(4, TAG,  " pre padding cue is : " +prev );
            long offsetPrev = Math.min(prev.length(), 5);
            // The previous checker is kept inside the closure and consulted first, then possibly
            // overruled by the end-point rules.
            nlepdClosure = new NLEPDClosure(speech,  speech.getCompleteChecker());
            speech.setCompleteChecker(nlepdClosure);
        }

        private void gotError(String s) {
            Logger2.log(4, TAG,  "GOT ERROR ", s );
        }

        private void gotPartial(SttResult sttResult) {
            Logger2.log(4, TAG, head, offset, "GOT_EXTRA_PARTIAL");
            Logger2.logObject(TAG, "GOT_EXTRA_PARTIAL", sttResult);
            // Only partial results update the prediction, and the push happens before relaying, so
            // the next completeness test sees the newest text.
            nlepdClosure.push(sttResult);
            receiver.accept(this, sttResult);
        }

        private void gotFinal(SttResult result) {
            Logger2.log(4, TAG, head, offset, "GOT_EXTRA_FINAL");
            Logger2.logObject(TAG, "GOT_EXTRA_FINAL", result);
            receiver.accept(this, result);
        }

        public void close() {
            Logger2.log(4, TAG,  "close audio data from ", head, offset, "/" + speechCue.second() );
            sttDataISttRecognizer.end();
        }

        public boolean isOpen(){
            // Stays open while the cue is still growing, and after it completes keeps draining
            // until offset reaches the cue's end.
            return  !(speechCue.isComplete()) || offset  < speechCue.second();
        }

        public void iteration() {
            if (offset  < speechCue.second()){
                try {
                    // A read may fill the buffer only partly; the position then carries over, so
                    // the next call keeps filling the same frame.
                    shortsReader.read(cache);
                    if(!cache.hasRemaining()) {
                        // clear only resets the position for the next frame; the backing array
                        // still holds all 320 shorts that are sent, and offset advances once per
                        // frame.
                        cache.clear();
                        sttDataISttRecognizer.sendAsrData(cache.array());
                        offset++;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public void pre() {
            sttDataISttRecognizer = factory.get();
            sttDataISttRecognizer.setFinalASRResponseListener(this::gotFinal);
            sttDataISttRecognizer.setStreamingASRResponseListener(this::gotPartial);
            sttDataISttRecognizer.setOnErrorListener(this::gotError);
            // Starts up to 20 units before the cue, clamped at zero: first 100 with a 50-long
            // previous cue gives head 80, while first 10 gives max(-10, 0) = 0.
            long offsetPrev = Math.min(speechCue.getPrev().length(), 20);
            offset = head = Math.max(speechCue.first()  - offsetPrev, 0);
            AudioTrackImpl track = (AudioTrackImpl) audioTrack;
            // Each unit is 320 shorts of two bytes, so 640 bytes; head 80 maps to byte 51200 past
            // the track's own offset.
            int byteOffset = (int) (offset * 640);
            Logger2.log(4, "AudioTrack", "add listener for AudioTrack( " + track.label
                    + " _ " + track.source.chunks.size()
                    + " offset " + byteOffset + " mOffset:" + track.offset
                    + " limit:" + track.source.samples.limit());
            shortsReader = new AudioShortsReader(
                    track.source.samples,
                    track.offset + byteOffset,
                    new ChunkSource(track,5),
                    new Chunker(3));
            Logger2.log(4, TAG, "start audio data from ", offset, "/" +  speechCue.second() );
            sttDataISttRecognizer.start();
        }


        public static class NLEPDClosure implements Predicate<SpeechCue> {
            private final NLEPD nlepd;
            private final long head;
            private final Predicate<SpeechCue> superCompletor;
            private final SpeechCue speechCue;
            /**
             * Stays NOT_EPD until a partial result is pushed, so early on a cut needs 70 units of
             * silence.
             */
            private EPDResult epdResult = EPDResult.NOT_EPD;

            public NLEPDClosure(SpeechCue speechCue, Predicate<SpeechCue> supperCompletor){
                this.speechCue = speechCue;
                head = speechCue.first();
                this.superCompletor = supperCompletor;
                nlepd = new NLEPD();
                File dir = new File("WHERE");
                nlepd.init(Locale.KOREA.toLanguageTag(), null, null,  EpdMode.ONDEVICE);
            }

            public void push(SttResult sttResult){
                // The assignment inside the log call is what stores the latest prediction for
                // test.
                Logger2.log(4, TAG,  "need to cut ?? speechCue ", speechCue, epdResult = nlepd.predictEndPoint(sttResult.getText()));
            }

            // The trailing silence needed to cut depends on the latest end point prediction.
            @Override
            public boolean test(SpeechCue cue) {
                // The wrapped checker's verdict survives only under EPD or FORCED_EPD when their
                // threshold is not met; NOT_EPD and FORCED_NOT_EPD replace it outright.
                boolean b = superCompletor.test(cue);
                Cue<Boolean> last = speechCue.getLast();
                boolean multipleTrailing = last.getValue();
                // A last cue whose value is true counts as no silence; otherwise its length is the
                // trailing silence.
                long silence = multipleTrailing ? 0 : last.length();
                // True when the segment so far is a single cue; the EPD, FORCED_EPD and
                // FORCED_NOT_EPD rules then never force a cut, while NOT_EPD still cuts at 70.
                boolean initialCut = last.first() == speechCue.first();
                // Example: under EPD, a 20-long silent last cue that starts after the segment
                // start gives 20 >= 15, so the cue is cut; under FORCED_NOT_EPD the same silence
                // returns false.
                switch (epdResult) {
                    case FORCED_EPD:
                        if(!initialCut && silence >= 5)
                            b = true;
                        break;
                    case EPD:
                        if(!initialCut && silence >= 15)
                            b = true;
                        break;
                    case NOT_EPD:
                        if(silence >= 70)
                            b = true;
                        else
                            b = false;
                        break;
                    case FORCED_NOT_EPD:
                        if(!initialCut && silence >= 150)
                            b = true;
                        else
                            b = false;
                        break;
                }
                if(b) {
                    Logger2.logEvent(TAG,head,speechCue.length(),"cut!!!!", epdResult,  speechCue.getLast());
                }
                return b;
            }
        }
    }

}
