// Stand-in for the maker's audio stream library, which no registry serves: only the members this app calls.
// There is no speech codec on this host: the encoded stream's bytes are passed on as they are.
package app.sdk.audio.stream.decode;

import app.sdk.audio.stream.AudioStream;

/**
 * Reads the frames of an encoded TTS stream.
 */
public class ProtoStream implements AudioStream {
    protected final AudioStream source;

    public ProtoStream(AudioStream source) {
        this.source = source;
    }

    @Override
    public int getSampleRate() {
        return source.getSampleRate();
    }

    @Override
    public int getChannelConfig() {
        return source.getChannelConfig();
    }

    @Override
    public int getAudioFormat() {
        return source.getAudioFormat();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return source.read(buffer, offset, length);
    }
}
