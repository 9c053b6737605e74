/*
 * Adds chunk retrieval and a closed-state check to the AudioSource recording lifecycle.
 */
package com.samsung.phoebus.audio.generate;

import app.audio.AudioChunk;

public interface AudioChunkSource extends AudioSource {
    AudioChunk getChunk();
    boolean isClosed();
}
