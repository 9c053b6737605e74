/*
 * Turns a speech recognition result into per-word cues, splitting the recognized text on
 * whitespace and giving each word two consecutive timing offsets added to the incoming cue's
 * first() value. Results with empty text or no timing data are dropped.
 */
package com.samsung.android.phoebus.datastream.tracks;

import com.samsung.phoebus.recognizer.SttResult;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.datastream.datatype.Cue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MoreTrackFromStt implements DataTrack<Cue<String>> {
    private static final String TAG = "MoreTrackFromStt";

    private List<Cue<String>> mDataList = new ArrayList<>();

    public void addCue(Integer integer, Cue<SttResult> value) {
        SttResult result = value.getValue();
        List<Integer> timingInfos = result.getTimingInfos();
        String targetWord = result.getText();

        if (timingInfos.isEmpty() || targetWord.isEmpty()) {
            return;
        }

        // The lambda cannot reassign a local, so this mutable counter walks the timing list, two
        // entries per word.
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        // each word consumes a start and an end offset from the timing infos
        List<Cue<String>> words = Stream.of(targetWord.split("(\\s+)"))
                .map(s -> {
                    // E.g. first() 1000, text "hi there", timings [0,200,250,600] give
                    // (1000,1200,"hi") and (1250,1600,"there"); fewer than two offsets per word
                    // makes get throw IndexOutOfBoundsException.
                    long startTimeOffset = timingInfos.get(atomicInteger.getAndIncrement());
                    long startTime = value.first() + startTimeOffset;
                    long endTimeOffset = timingInfos.get(atomicInteger.getAndIncrement());
                    long endTime = value.first() + endTimeOffset;

                    return new Cue<>(startTime, endTime, s);
                })
                .collect(Collectors.toList());
        Logger2.log(4, TAG, "SPLIT to words", words.size());
        Logger2.verbose(TAG, "words", words);

        mDataList.addAll(words);
    }


}
