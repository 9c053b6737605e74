// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.speech.engine.audio.reader;

import app.audio.AudioStream;
import app.audio.stream.RawAudioStream;

/**
 * Reads any audio stream as a recognizer input.
 */
public class AudioReaderAdapter extends RawAudioStream {
    public AudioReaderAdapter(AudioStream source) {
        super(source);
    }
}
