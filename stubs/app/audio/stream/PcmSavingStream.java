// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio.stream;

import app.audio.AudioStream;

/**
 * Debug stream that would keep a copy of the PCM it passes on; this stand-in keeps none.
 */
public class PcmSavingStream extends RawAudioStream {
    public PcmSavingStream(AudioStream source) {
        super(source);
    }
}
