/*
 * In-memory store of synthesized audio chunks, added in order, with fixed audio parameters and a
 * closed flag. Producers append with add; readers fetch chunks by index or the last one. close
 * only sets the flag that isClosed reports.
 */
package com.samsung.phoebus.recognizer.viv.tts;

import app.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.storage.Storage;
import com.tellerix.protos.tts.TtsResponse;

import java.util.ArrayList;

public class TtsStorage implements Storage {

    /**
     * A plain ArrayList with no locking, so add and reads from different threads need outside
     * synchronization.
     */
    public final ArrayList<AudioChunk> mAudioList;
    public final AudioParams mParams;
    public boolean mClosed = false;

    public TtsStorage(TtsResponse.Metadata metadata, AudioParams audioParams) {
        mParams = audioParams;
        mAudioList = new ArrayList<>();
    }

    @Override
    public AudioParams getAudioParam() {
        return mParams;
    }

    @Override
    public AudioChunk getLastChunk() {
        // Null when nothing has been added yet.
        return size() > 0 ? getChunk(size() - 1) : null;
    }

    /**
     * An out-of-range index, including a negative one, yields null instead of throwing.
     */
    @Override
    public AudioChunk getChunk(int index) {
        try {
            return mAudioList.get(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public int size() {
        return mAudioList.size();
    }

    @Override
    public boolean isClosed() {
        return mClosed;
    }

    public void close() {
        mClosed = true;
    }

    public void add(AudioChunk chunk) {
        mAudioList.add(chunk);
    }

}
