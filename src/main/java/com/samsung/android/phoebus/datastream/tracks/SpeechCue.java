/*
 * Tracks one utterance over a shared, growing list of voice-activity cues, starting at index head
 * and moving index last forward as tick scans new entries. Each tick tests the completion
 * predicate at every index from last onward; the first match closes the cue and freezes its end
 * offset. The default predicate closes the cue on a trailing non-speech cue that is long enough,
 * with a lower threshold when speech came before it.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.datastream.datatype.Cue;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 *  timestamp of whole utterance detected by VAD
 */
public class SpeechCue extends Cue<Integer>{
    private static final String TAG = "SpeechCue";
    private final int head;
    private final List<Cue<Boolean>> cues;
    /**
     * The default closure closes the cue when either of the two rules below matches.
     */
    private Predicate<SpeechCue> closure = new DefaultWithSpeech().
            or(new DefaultWithoutSpeech());
    private boolean bClosed = false;
    /**
     * -1 means the cue is not closed; once set, second returns this frozen end instead of
     * following the list.
     */
    private long closedOffset = -1;
    private int last;

    /**
     * head must be a valid index into cues, because its start offset is read here.
     */
    public SpeechCue(List<Cue<Boolean>> cues, int head) {
        super(cues.get(head).first());
        this.cues = cues;
        this.head = head;
        this.last = head;
    }

    private int cueSize() {
        return last - head + 1 ;
    }

    private String toStringByContinuousCounting() {
        return cues.stream().map(Cue::length).map(String::valueOf).collect(Collectors.joining(":"));
    }

    public void forceClose() {
        bClosed = true;
        closedOffset = second();
        Logger2.log(4, TAG,"SpeechTrack Force COMPLETE SPEECH_CUE", this);
    }

    public Predicate<SpeechCue> getCompleteChecker() {
        return closure;
    }

    public Cue<Boolean> getLast() {
        return cues.get(last);
    }

    /**
     * At index 0 there is no earlier cue, so the head cue itself is returned.
     */
    public Cue<Boolean> getPrev() {
        return cues.get(head > 0 ? head - 1 : head);
    }

    public boolean include(int targetIdx) {
        return head <= targetIdx && targetIdx <= this.last;
    }

    @Override
    public boolean isComplete() {
        return bClosed;
    }

    @Override
    public long second() {
        if (closedOffset != -1) {
            return closedOffset;
        }

        // The end follows the cue at last, clamped to the final list entry.
        return cues.get(Math.min(cues.size() - 1, last)).second();
    }

    public void setCompleteChecker(Predicate<SpeechCue> closure) {
        this.closure = closure;
    }

    /**
     * Resumes from the current last, so repeated calls rescan that entry and then only the new
     * cues. If nothing matches, last ends at the final list entry and the cue stays open. A closed
     * cue returns true without scanning.
     */
    public boolean tick() {
        if (bClosed) {
            return true;
        }
        try {
            for (int i = last; i < cues.size(); i++) {
                last = i;
                if (closure.test(this)) {
                    bClosed = true;
                    closedOffset = second();
                    break;
                }
            }
        } finally {
            if (bClosed) {
                Logger2.log(4, TAG,"SpeechTrack COMPLETE SPEECH_CUE", this);
            }
        }
        return bClosed;
    }

    @Override
    public String toString() {
        return new StringBuilder("SpeechCue@")
                .append(Integer.toHexString(this.hashCode()))
                .append(" ").append(head).append("_").append(last)
                .append("(" + length())
                .append(isComplete() ? ") complete" : ")")
                .toString();
    }

    public static class DefaultWithSpeech implements Predicate<SpeechCue> {
        public static final int EPD_WITH_SPEECH = 50;

        private DefaultWithSpeech() {}

        @Override
        public boolean test(SpeechCue cue) {
            var last = cue.getLast();
            // Needs at least two cues in the span: for example, speech followed by a non-speech
            // cue of length 60 meets the threshold of 50.
            if (cue.cueSize() > 1 && !last.getValue() && last.length() >= EPD_WITH_SPEECH) {
                Logger2.log(4, TAG," got epd point by default with speech "+EPD_WITH_SPEECH,
                        cue.head, cue.length(), cue.toStringByContinuousCounting());
                return true;
            }
            return false;
        }

    }
    public static class DefaultWithoutSpeech implements Predicate<SpeechCue> {
        public static final int EPD_WITHOUT_SPEECH = 200;

        private DefaultWithoutSpeech() {}

        @Override
        public boolean test(SpeechCue cue) {
            var last = cue.getLast();
            // Applies even to a span of a single cue, so a lone non-speech cue closes only once
            // its length reaches 200.
            if (!last.getValue() && last.length() >= EPD_WITHOUT_SPEECH) {
                Logger2.log(4, TAG," got epd point by default without speech "+EPD_WITHOUT_SPEECH,
                        cue.head, cue.length(), cue.toStringByContinuousCounting());
                return true;
            }
            return false;
        }
    }
}
