// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio.stream;

import app.audio.AudioChunk;
import app.audio.AudioConfig;

/**
 * Chunks of one TTS response as they arrive; closed once the response has ended.
 */
public interface TtsRequestData {
    AudioChunk chunkAt(int index);

    AudioConfig getRequestConfig();

    AudioChunk getLastChunk();

    boolean isClosed();

    int size();
}
