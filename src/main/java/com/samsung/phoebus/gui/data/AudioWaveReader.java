/*
 * Supplies audio chunks; the default returns null, meaning no chunk.
 */
package com.samsung.phoebus.gui.data;

import app.audio.AudioChunk;

public interface AudioWaveReader {
    default AudioChunk getChunk() {
        return null;
    }
}
