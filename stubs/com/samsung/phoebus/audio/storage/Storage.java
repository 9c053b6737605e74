// Stand-in for the audio store of the maker's speech platform (phoebus), which no registry
// serves: only the members this app calls.
package com.samsung.phoebus.audio.storage;

import app.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;

/**
 * Chunks of one stream of audio, kept in order, which stop growing once closed.
 */
public interface Storage {
    AudioParams getAudioParam();

    AudioChunk getLastChunk();

    AudioChunk getChunk(int index);

    int size();

    boolean isClosed();
}
