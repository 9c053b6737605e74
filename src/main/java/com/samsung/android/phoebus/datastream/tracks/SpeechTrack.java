/*
 * Groups voice-activity cues from a VoiceActivityDataTrack into SpeechCues and hands each new one
 * to a single consumer. The constructor hooks check, gotCue and close into the underlying track.
 * gotCue records every reported cue in wholeCues and drops finished SpeechCues. It opens a new
 * SpeechCue only when none is still open, so at most one is exported at a time.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.datastream.datatype.Cue;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.function.Consumer;

public class SpeechTrack implements DataTrack<SpeechCue> {
    private static final String TAG = "SpeechTrack";
    private final VoiceActivityDataTrack track;
    private final LinkedList<SpeechCue> exported = new LinkedList<>();
    private final ArrayList<Cue<Boolean>> wholeCues = new ArrayList<>();
    /**
     * The default consumer discards cues; addListener replaces it rather than adding a second
     * consumer.
     */
    private Consumer<SpeechCue> mConsumer = SpeechTrack::ignoreCue;
    /**
     * Set once any voiced value is reported and never reset.
     */
    private boolean isSpeechDetected = false;

    public SpeechTrack(VoiceActivityDataTrack track) {
        this.track = track;
        track.setIncompleteCueFilter(this::check);
        track.addListener(this::gotCue);
        track.addCloseListener(this::close);
    }

    private void gotCue(Integer integer, Boolean voiced) {
        Logger2.log(4, TAG, "got noti #1 ", integer, voiced);
        Logger2.log(4, TAG, "got noti #2 ", track.getCueAt(integer - 1));
        if( voiced != null) {
            if(voiced.booleanValue())
                isSpeechDetected = true;
        }
        //here cue made by DataTrack
        Cue<Boolean> cue = track.getCueAt(integer);

        Logger2.log(4, TAG, "got noti #3 ", cue, integer);

        wholeCues.add(cue);

        if (exported.removeIf(SpeechCue::isComplete)) {
                Logger2.log(4, TAG, "got noti #4 CLOSED ", cue, integer);
        }

        if (exported.isEmpty()) {
            // The new SpeechCue starts at the newest cue, for example index 3 after four cues have
            // been recorded.
            SpeechCue speech = new SpeechCue(wholeCues, wholeCues.size() - 1); //index of current cue
            exported.add(speech);
            mConsumer.accept(speech);
        }

    }

    /**
     * Always returns false; it runs for its side effect of pruning completed SpeechCues whenever
     * an unvoiced cue is tested.
     */
    private boolean check(Cue<Boolean> cue) {
        if (!cue.getValue() && exported.removeIf(SpeechCue::isComplete))
            Logger2.log(4, TAG, "got CLOSED while check ite ", cue);
        return false;
    }

    private static void ignoreCue(SpeechCue speechCue) {
    }

    @Override
    public void close() {
        Logger2.log(4, TAG, "got close noti #1 ", exported);
        try {
            // With nothing exported, getLast throws NoSuchElementException, which is swallowed, so
            // close then does nothing.
            exported.getLast().forceClose();
        }catch (NoSuchElementException e){}
    }



    public void addListener(Consumer<SpeechCue> consumer) {
        mConsumer = consumer;
    }

    public boolean isSpeechDetected() {
        return isSpeechDetected;
    }
}
