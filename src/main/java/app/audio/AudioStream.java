/*
 * A source of audio chunks that also carries an audio configuration. By default it reports size
 * zero, close does nothing and copy returns null.
 */
package app.audio;

public interface AudioStream extends Cloneable, AudioConfig, AutoCloseable {
    AudioChunk getChunk();

    default int size() {
        return 0;
    }

    @Override
    default void close() {

    }

    @Deprecated
    default AudioStream copy() {
        return null;
    }

    boolean isClosed();
}
