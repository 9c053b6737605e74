/*
 * Consumer contract that accepts audio chunks through onChunk and can be closed.
 */
package com.samsung.phoebus.audio.generate;

import app.audio.AudioChunk;

public interface ChunkGenerator {
    void onChunk(AudioChunk chunk);
    void close();
}
