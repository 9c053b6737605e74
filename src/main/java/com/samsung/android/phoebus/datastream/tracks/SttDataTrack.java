/*
 * Collects recognition-result cues in arrival order and relays each one, together with the list's
 * new size, to every registered listener.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.phoebus.recognizer.SttResult;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.datastream.datatype.Cue;

import java.util.LinkedList;
import java.util.List;
import java.util.function.BiConsumer;

public class SttDataTrack implements DataTrack<Cue<SttResult>> {
    private static final String TAG = "SttDataTrack";
    private final List<Cue<SttResult>> mDataList = new LinkedList<>();
    private List<BiConsumer<Integer, Cue<SttResult>>> mListeners = new LinkedList<>();
    private BiConsumer<Integer, Cue<SttResult>> mListener;


    @Override
    public void putCue(Cue<SttResult> sttResultCue) {
        Logger2.log(4, TAG, "got Cue from worker", sttResultCue.first(), sttResultCue.second());
        mDataList.add(sttResultCue);
        mListeners.forEach(listener -> relayToConsumer(sttResultCue, listener));
    }

    private void relayToConsumer(Cue<SttResult> sttResultCue, BiConsumer<Integer, Cue<SttResult>> listener) {
        // The index passed is the size after adding, so the first cue arrives with 1, one more
        // than its list position.
        listener.accept(mDataList.size(), sttResultCue);
    }

    @Override
    public void addListener(BiConsumer<Integer, Cue<SttResult>> listener) {
        // Listeners accumulate; a listener added late does not receive cues stored before it.
        mListeners.add(listener);
    }

}
