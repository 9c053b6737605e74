// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio.stream;

import app.audio.AudioChunk;
import app.audio.AudioStream;

/**
 * Reads the chunks of another stream as they are.
 */
public class RawAudioStream implements AudioStream {
    protected final AudioStream source;

    public RawAudioStream(AudioStream source) {
        this.source = source;
    }

    @Override
    public AudioChunk getChunk() {
        return source.getChunk();
    }

    @Override
    public boolean isClosed() {
        return source.isClosed();
    }

    @Override
    public void close() {
        source.close();
    }

    @Override
    public int getSampleRate() {
        return source.getSampleRate();
    }

    @Override
    public int getChannelCount() {
        return source.getChannelCount();
    }

    @Override
    public int getSpeed() {
        return source.getSpeed();
    }

    @Override
    public int getFlags() {
        return source.getFlags();
    }
}
