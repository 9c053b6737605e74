/*
 * Maps a selector fixed at construction to one static audio routine, so a single Function type can
 * stand in for several reader pipes and AudioManager helpers. apply casts its argument to the type
 * that routine expects.
 */
package com.samsung.phoebus.audio;

import android.media.AudioManager;

import java.util.function.Function;

public final class DispatchFunction implements Function
{
    public final int selector;

    public DispatchFunction(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.selector) {
            case 0: return PhAudioSession.defaultReaderPipe((AudioReader)o);
            case 1: return PhAudioSession.TempStorage.storeReader((AudioReader)o);
            case 2: return AudioUtils.readAudioManager((AudioManager)o);
            case 3: return AudioUtils.queryAudioManager((AudioManager)o);
            case 4: return AudioUtils.checkAudioManager((AudioManager)o);
            case 5: return PhCallScoAudioSession.callScoReaderPipe((AudioReader)o);
            case 6: return PhSpotterAudioSession.skipNoiseSuppression((AudioReader)o);
            // Any selector outside 0 to 6, negative ones included, falls through to the utterance
            // pipe. An argument of the wrong type fails with ClassCastException at the cast.
            default: return PhUtteranceAudioSession.utteranceReaderPipe((AudioReader)o);
        }
    }
}
