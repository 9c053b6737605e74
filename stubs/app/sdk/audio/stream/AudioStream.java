// Stand-in for the maker's audio stream library, which no registry serves: only the members this app calls.
package app.sdk.audio.stream;

/**
 * A stream of audio samples with its format: sample rate, Android channel mask and PCM encoding.
 */
public interface AudioStream {
    int getSampleRate();

    int getChannelConfig();

    int getAudioFormat();

    /**
     * Reads up to length bytes into buffer at offset; returns the count read, or -1 at the end.
     */
    int read(byte[] buffer, int offset, int length);
}
