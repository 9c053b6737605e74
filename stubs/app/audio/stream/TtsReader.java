// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio.stream;

/**
 * Reads the decoded audio of a TTS response for playback.
 */
public class TtsReader extends RawAudioStream {
    public TtsReader(ProtoStream source) {
        super(source);
    }
}
