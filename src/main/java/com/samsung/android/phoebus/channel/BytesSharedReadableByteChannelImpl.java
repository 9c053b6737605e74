/*
 * Wraps a source channel so its bytes can be read more than once. A background task started in the
 * constructor copies everything from the source into an ever-growing ByteArrayOutputStream, and
 * readers pull bytes from a byte-array snapshot of that stream, refreshed lazily when a reader
 * asks for a position past it. The channel's own read uses its own offset, and getReadable hands
 * out inner views that each start at byte 0 with a private offset, so every view sees the stream
 * from the beginning. Feeding stops when the source ends, fails or this channel is closed; the
 * source is then closed and isOpen turns false.
 */
package com.samsung.android.phoebus.channel;

import com.samsung.phoebus.utils.Logger2;

import com.samsung.android.phoebus.utils.Profile;
import com.samsung.android.phoebus.utils.TimeUtils;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class BytesSharedReadableByteChannelImpl implements SharedReadableByeChannel {
    private static final String TAG = "BytesSharedReadable";
    private final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
    /**
     * Snapshot of dataStream taken by checkOffset; readers index into it, so bytes written after
     * the last refresh stay invisible until the next one.
     */
    private byte[] mData;
    /**
     * Volatile because the feeding task runs asynchronously from readers; cleared by close() or
     * when feeding ends.
     */
    private volatile boolean mIsOpen;
    /**
     * Counts views created by getReadable; it is only incremented and logged.
     */
    private final AtomicInteger refCnt = new AtomicInteger(0);
    /**
     * Counts snapshot refreshes, used only in log output.
     */
    private final AtomicInteger refCntBytes = new AtomicInteger(0);
    private final ReadableByteChannel source;
    /**
     * Read position of this channel's own read(), independent of the offsets kept by the views.
     */
    private int offset = 0;

    public BytesSharedReadableByteChannelImpl(ReadableByteChannel source) {
        this.mData = new byte[0];
        this.source = source;
        this.mIsOpen = source.isOpen();
        // Feeding starts at once, so reads can begin while the source is still being drained.
        CompletableFuture.runAsync(() -> runFeedData(this));
    }

    private boolean checkEOF(long position) {
        // End of data only once feeding has stopped and position has reached the collected size:
        // with 100 bytes collected and feeding done, position 100 is EOF but 99 is not; while
        // feeding continues nothing is EOF.
        boolean eof = !isOpen() && position >= this.dataStream.size();
        if (eof) {
            Logger2.log(5, TAG, "EOF detected.", Long.valueOf(position), "at", Integer.valueOf(this.dataStream.size()), "Opened", Boolean.valueOf(this.mIsOpen));
        }
        return eof;
    }

    // Refreshes the snapshot of the collected bytes when the requested position is beyond it.
    private boolean checkOffset(long position) {
        // Waits 7 ms before copying so bytes the feeder writes meanwhile land in the new snapshot;
        // each refresh copies the whole stream collected so far.
        if (this.mData.length <= position) {
            TimeUtils.sleepTime(TimeUnit.MILLISECONDS, 7);
            this.mData = this.dataStream.toByteArray();
            this.refCntBytes.incrementAndGet();
        }
        // False when even the fresh snapshot does not reach the position, e.g. 50 bytes collected
        // and position 50, which stops the calling read loop.
        return this.mData.length > position;
    }

    public static void runFeedData(BytesSharedReadableByteChannelImpl channel) {
        channel.feedData();
    }

    private void feedData() {
        long totalRead = 0;
        try (Profile profile = Profile.create(TAG, "feed data from source")) {
            Logger2.log(4, TAG, "feedData started from", this.source);
            // One 1024-byte buffer is reused: flipped to drain into the stream, then cleared for
            // the next source read.
            ByteBuffer chunk = ByteBuffer.allocate(1024);
            while (this.mIsOpen) {
                // The loop ends when the source is closed, returns -1, or throws; a zero-byte read
                // only sleeps 7 ms and retries, so a source with no data yet is polled.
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
                            this.dataStream.write(chunk.get());
                        }
                        ((Buffer) chunk).clear();
                    }
                } catch (Exception e) {
                    Logger2.logError(TAG, "feedData failed", e);
                    break;
                }
            }
        }
        // Runs after the loop however it ended, and the finally clears mIsOpen even if closing the
        // source fails, which is what lets checkEOF report end of data.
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
     * Static accessors through which the inner views reach the outer snapshot, counters and
     * checks.
     */
    public static byte[] getData(BytesSharedReadableByteChannelImpl channel) {
        return channel.mData;
    }

    public static AtomicInteger getRefCnt(BytesSharedReadableByteChannelImpl channel) {
        return channel.refCnt;
    }

    public static AtomicInteger getRefCntBytes(BytesSharedReadableByteChannelImpl channel) {
        return channel.refCntBytes;
    }

    public static boolean hasReachedEof(BytesSharedReadableByteChannelImpl channel, long position) {
        return channel.checkEOF(position);
    }

    public static boolean hasDataAt(BytesSharedReadableByteChannelImpl channel, long position) {
        return channel.checkOffset(position);
    }

    @Override
    public void close() {
        // Only clears the flag; the feeding loop sees it on its next pass and then closes the
        // source.
        this.mIsOpen = false;
    }

    @Override
    public ReadableByteChannel getReadable() {
        // Each call makes a new view starting at offset 0 and increments refCnt.
        return new OffsetReadableByteChannel(null);
    }

    @Override
    public boolean isOpen() {
        return this.mIsOpen;
    }

    @Override
    public int read(ByteBuffer byteBuffer) {
        // Once closed or fed to the end, this channel's own read returns -1 at once, even if the
        // snapshot holds unread bytes.
        if (!this.mIsOpen) {
            return -1;
        }
        // Copies one byte at a time until the buffer is full or no collected byte exists at the
        // offset.
        int i = 0;
        while (byteBuffer.hasRemaining()) {
            if (!checkOffset((long) this.offset)) {
                break;
            }
            byte[] data = this.mData;
            int index = this.offset;
            this.offset = index + 1;
            byteBuffer.put(data[index]);
            i++;
        }
        // Returns 0 rather than -1 while the source is still open, meaning the caller should try
        // again; -1 only when nothing was read and the source is closed.
        if (i != 0 || this.source.isOpen()) {
            return i;
        }
        return -1;
    }

    public class OffsetReadableByteChannel implements ReadableByteChannel {
        /**
         * Per-view log tag built from this view's identity hash.
         */
        private final String TAG = "BytesSharedReadable@" + hashCode();
        private boolean mClosed = false;
        private int offset;

        public OffsetReadableByteChannel(Object unused) {
            this();
        }

        private OffsetReadableByteChannel() {
            this(0);
        }

        private OffsetReadableByteChannel(int offset) {
            this.offset = offset;
            // Every view construction increments the shared count; closing a view leaves it
            // unchanged.
            BytesSharedReadableByteChannelImpl.getRefCnt(BytesSharedReadableByteChannelImpl.this).incrementAndGet();
            Logger2.log(4, TAG, "create. offset=", Integer.valueOf(offset), "ref=", Integer.valueOf(BytesSharedReadableByteChannelImpl.getRefCnt(BytesSharedReadableByteChannelImpl.this).get()), "byteRef=", Integer.valueOf(BytesSharedReadableByteChannelImpl.getRefCntBytes(BytesSharedReadableByteChannelImpl.this).get()));
        }

        @Override
        public void close() {
            // Marks only this view closed; the shared channel and its feeding task keep running.
            this.mClosed = true;
            Logger2.log(4, TAG, "close. offset=", Integer.valueOf(this.offset), "ref=", Integer.valueOf(BytesSharedReadableByteChannelImpl.getRefCnt(BytesSharedReadableByteChannelImpl.this).get()), "byteRef=", Integer.valueOf(BytesSharedReadableByteChannelImpl.getRefCntBytes(BytesSharedReadableByteChannelImpl.this).get()));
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
                // May refresh the shared snapshot, so the channel and all views share the same
                // refreshes.
                if (!BytesSharedReadableByteChannelImpl.hasDataAt(BytesSharedReadableByteChannelImpl.this, (long) this.offset)) {
                    break;
                }
                // Fetched again for every byte because a refresh in hasDataAt can replace the
                // array.
                byte[] data = BytesSharedReadableByteChannelImpl.getData(BytesSharedReadableByteChannelImpl.this);
                int index = this.offset;
                this.offset = index + 1;
                byteBuffer.put(data[index]);
                i++;
            }
            // With nothing read, -1 comes only after feeding has stopped and the offset has
            // reached the collected size: at offset 100 of 100 bytes, feeding done gives -1, still
            // feeding gives 0.
            if (i == 0 && (!isOpen() || BytesSharedReadableByteChannelImpl.hasReachedEof(BytesSharedReadableByteChannelImpl.this, (long) this.offset))) {
                return -1;
            }
            return i;
        }
    }
}
