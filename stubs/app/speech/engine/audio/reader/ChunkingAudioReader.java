// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
// The chunks of the source are sent as they come; this host does not re-cut them to a fixed size.
package app.speech.engine.audio.reader;

import app.audio.AudioStream;
import app.audio.stream.RawAudioStream;

/**
 * Recognizer input read chunk by chunk.
 */
public class ChunkingAudioReader extends RawAudioStream {
    public ChunkingAudioReader(AudioStream source) {
        super(source);
    }
}
