/*
 * Receives AudioChunk objects one write at a time, then gets closed.
 */
package com.samsung.phoebus.audio.generate;

import app.audio.AudioChunk;

public interface AudioPipe {
    public void write(AudioChunk audioChunk);

    public void close();
}
