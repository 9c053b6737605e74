// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
// There is no speech codec on this host: the stream hands out the response's chunks as they were received.
package app.audio.stream;

import app.audio.AudioChunk;
import app.audio.AudioConfig;
import app.audio.AudioStream;

public final class TtsCodecFactory {
    private TtsCodecFactory() {
    }

    /**
     * A stream over the chunks of one TTS response, read in order; it is closed once the response
     * has ended and every chunk was read.
     */
    public static AudioStream createStream(TtsRequestData data) {
        return new AudioStream() {
            private int next;

            @Override
            public AudioChunk getChunk() {
                AudioChunk chunk = data.chunkAt(next);
                if (chunk != null) {
                    next++;
                }
                return chunk;
            }

            @Override
            public int size() {
                return data.size() - next;
            }

            @Override
            public boolean isClosed() {
                return data.isClosed() && next >= data.size();
            }

            private AudioConfig config() {
                return data.getRequestConfig();
            }

            @Override
            public int getSampleRate() {
                return config().getSampleRate();
            }

            @Override
            public int getChannelCount() {
                return config().getChannelCount();
            }

            @Override
            public int getSpeed() {
                return config().getSpeed();
            }

            @Override
            public int getFlags() {
                return config().getFlags();
            }
        };
    }
}
