package com.samsung.phoebus.audio;

import app.audio.AudioChunk;

/**
 * A source of recorded or synthesized audio read chunk by chunk (getChunk) or into a short
 * buffer (read), with the format it was made in and the padding kept before and after it.
 */
public interface AudioReader extends Cloneable {
    AudioChunk getChunk();

    int read(short[] buffer, int offset, int length);

    boolean isClosed();

    void close();

    AudioReader clone();

    int getSampleRate();

    int getChannelConfig();

    /** Channels in getChannelConfig's mask (one for mono, two for stereo). */
    default int getChannelCount() {
        return Math.max(1, Integer.bitCount(getChannelConfig()));
    }

    int getFormat();

    int getSource();

    int getType();

    int getBufferSize();

    int getReadBlockSize();

    int getOffset();

    /** Position the reader has reached in its audio; a reader that does not track it gives its offset. */
    default int getCurrentPos() {
        return getOffset();
    }

    int size();

    long getTailPadding();

    void setTailPadding(long padding);

    void setHeadPadding(long padding);

    /** Whether both readers read from the same audio. */
    boolean intersect(AudioReader other);
}
