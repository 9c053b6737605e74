/*
 * Collects the audio chunks of one TTS response in arrival order, together with the response
 * metadata and the audio config. Readers can get chunks by index or the latest chunk. end marks
 * that no more chunks will come, and isClosed reports that flag.
 */
package com.samsung.phoebus.recognizer.tts;

import com.tellerix.protos.tts.TtsResponse;

import app.audio.AudioChunk;
import app.audio.AudioConfig;
import app.audio.stream.TtsRequestData;

import java.util.ArrayList;

public class TtsResponseStream implements TtsRequestData {
    private final TtsResponse.Metadata metadata;
    private final ArrayList<AudioChunk> chunks;
    private final AudioConfig observer;
    private boolean ended = false;

    public TtsResponseStream(TtsResponse.Metadata metadata, AudioConfig observer) {
        this.metadata = metadata;
        this.observer = observer;
        chunks = new ArrayList<>();
    }

    @Override
    public AudioChunk chunkAt(int index) {
        try {
            return chunks.get(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public AudioConfig getRequestConfig() {
        return observer;
    }

    @Override
    public AudioChunk getLastChunk() {
        // Null when no chunk has arrived yet.
        return size() > 0 ? chunkAt(size() - 1) : null;
    }

    public void addChunk(AudioChunk chunk) {
        chunks.add(chunk);
    }

    /**
     * Only sets the closed flag. Chunks already added stay readable.
     */
    public void end() {
        ended = true;
    }

    @Override
    public boolean isClosed() {
        return ended;
    }

    @Override
    public int size() {
        return chunks.size();
    }
}
