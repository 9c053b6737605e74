// Stand-in for the maker's audio stream library, which no registry serves: only the members this app calls.
package app.sdk.audio.stream;

/**
 * Makes streams over audio bytes already in memory.
 */
public final class AudioStreamFactory {
    private AudioStreamFactory() {
    }

    public static AudioStream create(byte[] data, int sampleRate, int channelConfig, int audioFormat) {
        return new AudioStream() {
            private int position;

            @Override
            public int getSampleRate() {
                return sampleRate;
            }

            @Override
            public int getChannelConfig() {
                return channelConfig;
            }

            @Override
            public int getAudioFormat() {
                return audioFormat;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) {
                if (position >= data.length) {
                    return -1;
                }
                int count = Math.min(length, data.length - position);
                System.arraycopy(data, position, buffer, offset, count);
                position += count;
                return count;
            }
        };
    }
}
