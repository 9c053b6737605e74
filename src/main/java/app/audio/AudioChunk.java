/*
 * Describes one unit of captured audio, giving its samples as bytes or shorts with a gain, and
 * sorts chunks by a numeric type.
 */
package app.audio;

public interface AudioChunk {
    byte[] getBytes();

    float getGain();
    short[] getShorts();

    @Deprecated
    int getStatus();

    @Deprecated
    boolean isValid();

    /**
     * Implementations that do not override this report -1, so isPrimaryType returns false for
     * them.
     */
    default int getType() {
        return -1;
    }

    // type 1 marks a primary chunk
    default boolean isPrimaryType() {
        return getType() == 1;
    }

    @Deprecated
    boolean isFinal();

    @Deprecated
    int getFlags();
}
