/*
 * Presents a sequence of audio readers as one byte stream. append wraps each reader in a
 * PipePullCache and queues it. getNextChunk pulls chunks from the current reader and moves to the
 * next queued reader once the current one closes. Both read methods share the current buffer and
 * position through getNextChunk. The stream ends only after markEndOfStream or close, once every
 * reader is drained and closed; appending again clears the mark.
 */
package com.samsung.phoebus.audio.beta;

import functions.TermNameMapper;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.phoebus.audio.AudioReader;
import com.samsung.phoebus.audio.pipe.PipePullCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * InputStream for beta api.
 *
 * Further audio readers can be appended while the stream is being read.
 */
public class AppendableAudioInputStream extends InputStream {
    private static final String TAG = "AppendableAudioInputStream";
    private final Queue<AudioReader> readerQueue = new ConcurrentLinkedQueue<>();
    private AudioReader currentReader = null;
    private byte[] currentBuffer = null;
    private int currentPosition = 0;
    private boolean isClosed = false;
    /**
     * Set by markEndOfStream and close, cleared by append; while it is false, running out of
     * readers means wait, not end.
     */
    private boolean endOfStream = false;

    @Override
    public int read() {
        if (isClosed) return -1;
        // getNextChunk can return true with no data yet, so the loop yields until a chunk arrives,
        // the stream closes or the end is reached.
        if(!getNextChunk()) return -1;

        while (currentBuffer == null || currentPosition >= currentBuffer.length) { // wait for data
            Thread.yield();
            if (isClosed || !getNextChunk()) return -1;
        }

        // Masking with 0xFF turns a negative byte such as -1 into 255, keeping results in 0 to 255
        // and apart from the end marker.
        return currentBuffer[currentPosition++] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        Objects.requireNonNull(b);
        if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }

        if (isClosed) {
            Logger2.log(4, TAG, "read, isClosed! ");
            return -1;
        }

        int totalRead = 0;

        while (len > 0 && getNextChunk()) {
            // A null buffer means no chunk is ready yet; instead of blocking, the bytes copied so
            // far are returned, or 0.
            if (currentBuffer == null) {
                return totalRead > 0 ? totalRead : 0;
            }

            // Example: with len 100 and 40 bytes left in the chunk, 40 are copied and the loop
            // fetches another chunk for the remaining 60.
            int bytesToCopy = Math.min(len, currentBuffer.length - currentPosition);
            System.arraycopy(currentBuffer, currentPosition, b, off, bytesToCopy);

            currentPosition += bytesToCopy;
            off += bytesToCopy;
            len -= bytesToCopy;
            totalRead += bytesToCopy;
        }

        // With nothing copied, -1 signals a marked end and 0 means no data yet.
        return totalRead > 0 ? totalRead : (endOfStream ? -1 : 0);
    }


    private boolean getNextChunk() {
        // End is reported only when it is marked, the buffer is used up, the current reader is
        // absent or closed and the queue is empty.
        if (endOfStream && (currentBuffer == null || currentPosition >= currentBuffer.length)) {
            if((currentReader == null || currentReader.isClosed()) && readerQueue.isEmpty()) {
                return false; // end of stream
            }
        }

        if (currentBuffer == null || currentPosition >= currentBuffer.length) {
            while (currentReader == null || currentReader.isClosed()) {
                currentReader = readerQueue.poll();
                if (currentReader == null)
                    return !endOfStream; // keep waiting unless the end of stream was marked
            }
            // A null chunk skips the mapper and leaves the buffer null; otherwise the mapped value
            // is cast to a byte array.
            currentBuffer = (byte[]) Optional.ofNullable(currentReader.getChunk())
                    .map(new TermNameMapper(8))
                    .orElse(null);
            currentPosition = 0;

            // An open reader with no chunk may still produce data, so true is returned with a null
            // buffer and callers wait.
            if (currentBuffer == null && !currentReader.isClosed()) {
                return true; // wait
            }

            // A closed reader that yields nothing is exhausted; the recursive call moves to the
            // next queued reader or reports the end.
            if(currentBuffer == null) {
                return getNextChunk();
            }
        }

        return true;
    }

    public boolean append(AudioReader audioReader) {
        if (isClosed) {
            Logger2.d(TAG,"append failed, already closed!");
            return false;
        }

        if (endOfStream) {
            // Appending reopens a stream whose end was marked, so reading continues past an
            // earlier markEndOfStream.
            endOfStream = false;
        }

        PipePullCache pipe = new PipePullCache(audioReader);
        boolean result = readerQueue.offer(pipe);

        Logger2.d(TAG,"append reader", result, readerQueue.size());
        return result;
    }

    @Override
    public int available() {
        if (isClosed) {
            Logger2.d(TAG, "available , 0 (already closed)");
            return 0;
        }

        int available = 0;
        // Counts only bytes left in the current chunk, not queued readers, so 0 does not mean end
        // of stream.
        if (currentBuffer != null) {
            available = currentBuffer.length - currentPosition;
        }

        Logger2.d(TAG, "available", available);

        return available;
    }

    @Override
    public void close() throws IOException {
        Logger2.d(TAG,"close!");

        // Setting both flags makes later reads return -1 and later appends fail. Then every queued
        // reader and the current reader are closed, and the buffer is dropped.
        isClosed = true;
        endOfStream = true;
        while (!readerQueue.isEmpty()) {
            AudioReader reader = readerQueue.poll();
            if(reader != null) {
                reader.close();
            }
        }
        if(currentReader != null) {
            currentReader.close();
            currentReader = null;
        }
        currentBuffer = null;
        super.close();
    }
    public void markEndOfStream() {
        Logger2.d(TAG,"markEndOfStream");
        endOfStream = true;
    }
}
