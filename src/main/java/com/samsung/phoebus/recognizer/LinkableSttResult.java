package com.samsung.phoebus.recognizer;

import com.samsung.phoebus.audio.AudioReader;

/** A result that can be tied to the audio it was recognized from (null unlinks it). */
public interface LinkableSttResult {
    void linkAudioReader(AudioReader reader);
}
