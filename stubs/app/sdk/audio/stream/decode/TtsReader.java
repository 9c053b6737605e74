// Stand-in for the maker's audio stream library, which no registry serves: only the members this app calls.
package app.sdk.audio.stream.decode;

/**
 * Reads the decoded samples of a TTS stream.
 */
public class TtsReader extends ProtoStream {
    public TtsReader(ProtoStream source) {
        super(source);
    }
}
