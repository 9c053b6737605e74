// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
// There is no speech codec on this host: the chunks of the encoded stream are passed on as they are.
package app.audio.stream;

import app.audio.AudioStream;

/**
 * Decodes the chunks of an encoded TTS stream.
 */
public class ProtoStream extends RawAudioStream {
    public ProtoStream(AudioStream source) {
        super(source);
    }
}
