/*
 * An AudioReader fed by pushing arrays of 16-bit samples. putAudioData wraps each array in a chunk
 * and queues it, and getChunk hands chunks out in arrival order. close only marks the end of
 * input: isClosed turns true once the queue has also drained, so a consumer can keep polling
 * getChunk until then. Many of the other reader methods return fixed values (0, false or null) or
 * do nothing.
 */
package com.samsung.android.bixby.framework.data;

import android.media.AudioFormat;

import com.samsung.phoebus.utils.AppLog;

import app.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.storage.AudioChunkBuilder;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ShortsToAudioReader implements AudioReader {
    private final int mReadBlockSize;
    private final int mSampleRate;
    private final int mFormat;
    private final int mChannel;

    /**
     * A lock-free concurrent queue, so one thread can put audio while another polls chunks.
     */
    private ConcurrentLinkedQueue<AudioChunk> audioQueue;
    private static final String TAG = "ShortsToAudioReader";
    private boolean isClosed;

    public ShortsToAudioReader(int samplrerate, int format, int channel) {
        audioQueue = new ConcurrentLinkedQueue<>();
        isClosed = false;
        mSampleRate = samplrerate;
        mChannel = channel;
        mFormat = format;
        // Any format other than 8-bit PCM is counted as two bytes per sample.
        int sampleSize = mFormat == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        // 20 ms of audio
        mReadBlockSize = (int) (sampleSize * (getChannelCount() * mSampleRate) * 0.02);
        AppLog.debug(TAG, "samplerate : " + mSampleRate + ", channel : " + mChannel + ", format : " + format + ", readblocksize : " + mReadBlockSize);

        // Configurations too small for a meaningful block are rejected, e.g. 8-bit mono at 4000 Hz
        // gives about 80 bytes and throws.
        if (mReadBlockSize < 160) {
            throw new IllegalArgumentException("ReadBlockSize is wrong! size : " + mReadBlockSize);
        }
    }

    @Override
    public void close() {
        isClosed = true;
    }


    @Override
    public AudioReader clone() {
        return null;
    }

    @Override
    public int getBufferSize() {
        return 0;
    }

    @Override
    public int getChannelConfig() {
        return mChannel;
    }


    @Override
    public AudioChunk getChunk() {
        AudioChunk chunk = null;
        if (!audioQueue.isEmpty()) {
            chunk = audioQueue.poll();
            AppLog.debug(TAG, "getChunk : " + chunk);
        }

        // With nothing queued, the call pauses 10 ms before returning null, so a caller polling in
        // a loop does not spin. An interruption ends the pause early and is only printed.
        if (chunk == null) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return chunk;
    }

    @Override
    public int getFormat() {
        return mFormat;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getReadBlockSize() {
        return mReadBlockSize;
    }

    @Override
    public int getSampleRate() {
        return mSampleRate;
    }

    @Override
    public int getSource() {
        return 0;
    }

    @Override
    public long getTailPadding() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public boolean intersect(AudioReader audioReader) {
        return false;
    }


    @Override
    public boolean isClosed() {
        // Both conditions are needed: chunks queued before close are still delivered before the
        // reader reports closed.
        return isClosed && audioQueue.isEmpty();
    }

    @Override
    public int read(short[] shorts, int i1, int i2) {
        return 0;
    }


    @Override
    public void setHeadPadding(long l) {

    }


    @Override
    public void setTailPadding(long l) {

    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Each call becomes exactly one chunk, whatever the array length; nothing splits it to
     * mReadBlockSize.
     */
    public void putAudioData(short[] payload) {
        AppLog.debug(TAG, "audio length : " + payload.length);
        AudioChunk chunk = new AudioChunkBuilder().setShortAudio(payload).build();
        audioQueue.offer(chunk);
    }


}
