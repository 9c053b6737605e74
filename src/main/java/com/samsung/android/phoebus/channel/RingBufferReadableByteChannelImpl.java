/*
 * Shares one source channel among readers through a RingBuffer of the given size, 1048576 bytes by
 * default. A background task started by the constructor copies source bytes into the ring, and
 * readers copy from it at their own offsets. getReadable starts each view at the ring's write
 * position at that moment rather than at 0. When the ring signals underflow for a reader's offset,
 * that reader jumps to the current write position. Feeding ends when the source ends, fails or
 * this channel is closed; the source is then closed and mIsOpen cleared.
 */
package com.samsung.android.phoebus.channel;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.container.RingBuffer;
import com.samsung.android.phoebus.utils.Profile;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

class RingBufferReadableByteChannelImpl implements SharedReadableByeChannel {
    private static final String TAG = "RingBufferReadable";
    private final RingBuffer buffer;
    /**
     * Volatile because the feeding task runs asynchronously from readers; cleared by close() or
     * when feeding ends, and views check it to decide between 0 and -1.
     */
    private volatile boolean mIsOpen;
    /**
     * Counts views created; only incremented and logged.
     */
    private final AtomicInteger refCnt = new AtomicInteger(0);
    private final ReadableByteChannel source;
    /**
     * This channel's own read position starts at 0, whereas each view starts at the ring's write
     * position.
     */
    private int offset = 0;

    public RingBufferReadableByteChannelImpl(ReadableByteChannel source) {
        // 1048576 is 1024 × 1024 bytes.
        this(source, 1048576);
    }

    public RingBufferReadableByteChannelImpl(ReadableByteChannel source, int bufferSize) {
        this.source = source;
        this.buffer = new RingBuffer(bufferSize);
        this.mIsOpen = source.isOpen();
        // Feeding starts at once, so reads can begin while the source is still being drained.
        CompletableFuture.runAsync(() -> runFeedData(this));
    }

    public static void runFeedData(RingBufferReadableByteChannelImpl channel) {
        channel.feedData();
    }

    private void feedData() {
        long totalRead = 0;
        try (Profile profile = Profile.create(TAG, "feed data from source")) {
            Logger2.log(4, TAG, "feedData started from", this.source, "bufferSize:", Integer.valueOf(this.buffer.capacity()));
            // One 1024-byte buffer is reused: flipped to drain byte by byte into the ring, then
            // cleared for the next read.
            ByteBuffer chunk = ByteBuffer.allocate(1024);
            while (isOpen()) {
                // The loop ends when the source is closed, returns -1 or throws, or this channel
                // is closed; a zero-byte read sleeps 7 ms and retries.
                if (!this.source.isOpen()) {
                    break;
                }
                try {
                    int read = this.source.read(chunk);
                    if (read == -1) {
                        break;
                    } else if (read == 0) {
                        Thread.sleep(7L);
                    } else {
                        totalRead += (long) read;
                        ((Buffer) chunk).flip();
                        while (chunk.hasRemaining()) {
                            this.buffer.put(chunk.get());
                        }
                        ((Buffer) chunk).clear();
                    }
                } catch (Exception e) {
                    Logger2.logError(TAG, "feedData failed", e);
                    break;
                }
            }
        }
        // Runs however the loop ended; the finally clears mIsOpen even if closing the source
        // fails.
        try {
            Logger2.log(4, TAG, "close started");
            this.source.close();
            Logger2.log(4, TAG, "closed. ref=", Integer.valueOf(this.refCnt.get()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Logger2.log(4, TAG, "feedData finished", Long.valueOf(totalRead), "bytes.");
            this.mIsOpen = false;
        }
    }

    /**
     * Static accessors through which the inner views reach the outer ring, open flag and counter.
     */
    public static RingBuffer getBuffer(RingBufferReadableByteChannelImpl channel) {
        return channel.buffer;
    }

    public static boolean isChannelOpen(RingBufferReadableByteChannelImpl channel) {
        return channel.mIsOpen;
    }

    public static AtomicInteger getRefCnt(RingBufferReadableByteChannelImpl channel) {
        return channel.refCnt;
    }

    @Override
    public void close() {
        // Only clears the flag; the feeding loop sees it on its next pass and then closes the
        // source.
        this.mIsOpen = false;
    }

    @Override
    public ReadableByteChannel getReadable() {
        // The view's offset is the ring's write position at call time, so two views created at
        // different times start at different points.
        return new OffsetReadableByteChannel(this.buffer.position());
    }

    @Override
    public boolean isOpen() {
        return this.mIsOpen;
    }

    @Override
    public int read(ByteBuffer byteBuffer) {
        // Once closed or fed to the end, this channel's own read returns -1 at once.
        if (!this.mIsOpen) {
            return -1;
        }
        int i = 0;
        while (byteBuffer.hasRemaining()) {
            try {
                // Requests up to the remaining space from the ring at this offset; a count of 0
                // ends the loop, any other count advances both the offset and the running total.
                int count = this.buffer.get(this.offset, byteBuffer.remaining(), byteBuffer);
                if (count != 0) {
                    this.offset += count;
                    i += count;
                } else {
                    break;
                }
            } catch (BufferUnderflowException e) {
                // The data at the offset was overwritten; continue from the current write position.
                this.offset = this.buffer.position();
            } catch (BufferOverflowException e) {
                // An overflow ends this read with whatever was copied so far.
                break;
            }
        }
        // Returns 0 while the source is still open, so the caller should retry; -1 only when
        // nothing was read and the source is closed.
        if (i != 0 || this.source.isOpen()) {
            return i;
        }
        return -1;
    }

    public class OffsetReadableByteChannel implements ReadableByteChannel {
        /**
         * Per-view log tag built from this view's identity hash.
         */
        private final String TAG = "RingBufferReadable@" + hashCode();
        private boolean mClosed = false;
        private int offset;

        public OffsetReadableByteChannel(int offset, int unused) {
            this(offset);
        }

        private OffsetReadableByteChannel() {
            this(0);
        }

        private OffsetReadableByteChannel(int offset) {
            this.offset = offset;
            // Every view construction increments the shared count; closing a view leaves it
            // unchanged.
            RingBufferReadableByteChannelImpl.getRefCnt(RingBufferReadableByteChannelImpl.this).incrementAndGet();
            Logger2.log(4, TAG, "created ", Integer.valueOf(offset));
        }

        @Override
        public void close() {
            // Marks only this view closed; the shared ring and its feeding task keep running.
            this.mClosed = true;
            Logger2.log(4, TAG, "close. offset=", Integer.valueOf(this.offset), "ref=", Integer.valueOf(RingBufferReadableByteChannelImpl.getRefCnt(RingBufferReadableByteChannelImpl.this).get()));
        }

        @Override
        public boolean isOpen() {
            return !this.mClosed;
        }

        @Override
        public int read(ByteBuffer byteBuffer) {
            if (this.mClosed) {
                return -1;
            }
            int i = 0;
            while (byteBuffer.hasRemaining()) {
                try {
                    // Reads from the shared ring at this view's own offset, so views never move
                    // each other's positions.
                    int count = RingBufferReadableByteChannelImpl.getBuffer(RingBufferReadableByteChannelImpl.this).get(this.offset, byteBuffer.remaining(), byteBuffer);
                    if (count != 0) {
                        this.offset += count;
                        i += count;
                    } else {
                        break;
                    }
                } catch (BufferUnderflowException e) {
                    // On underflow this view skips to the ring's current write position and
                    // retries, dropping the bytes between its old offset and that point.
                    this.offset = RingBufferReadableByteChannelImpl.getBuffer(RingBufferReadableByteChannelImpl.this).position();
                } catch (BufferOverflowException e) {
                    break;
                }
            }
            // Unlike the channel's own read, this checks the outer open flag rather than the
            // source, so an empty read gives 0 while feeding continues and -1 once feeding has
            // stopped or the channel was closed.
            if (i != 0 || RingBufferReadableByteChannelImpl.isChannelOpen(RingBufferReadableByteChannelImpl.this)) {
                return i;
            }
            return -1;
        }
    }
}
