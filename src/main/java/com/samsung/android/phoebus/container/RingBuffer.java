/*
 * Keeps the most recent capacity bytes of an endless byte stream in a fixed array, and addresses
 * every byte by its absolute index since the last reset. limit() counts all bytes written, derived
 * from the wrap counter round and the array position; position() is the oldest index still held.
 * Reads map an absolute index to a slot with modulo capacity. Writers call put, and readers call
 * get or slice with indices between position() and limit(). Slices share the same array and id but
 * freeze their own bounds.
 */
package com.samsung.android.phoebus.container;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class RingBuffer implements ByteReader {
    private static final String TAG = "RingBuffer";
    /**
     * Shared by all instances; each new buffer takes the next value as its id, while slices reuse
     * their parent's id.
     */
    private static final AtomicInteger mCounting = new AtomicInteger(722);
    private final int mId;

    public RingBuffer(int maxLenth) {
        this(ByteBuffer.allocate(maxLenth));
    }

    @Override
    public int get(int start, int size, ByteBuffer buffer) {
        // lim is the number of bytes written from start onward; above capacity means start has
        // already been overwritten, and below zero means start is not yet written.
        int lim = limit() - start;
        if (lim > mBuffer.capacity()) {
            throw new BufferUnderflowException();
        }

        if (lim < 0) {
            throw new BufferOverflowException();
        }

        // Copies no more than the target can take, than has been written, or than was asked.
        // Example: capacity 8, start 6 and readSize 4 give offset 6, so two bytes come from slots
        // 6-7 and two from slots 0-1.
        int readSize = Math.min(Math.min(buffer.remaining(), lim), size);
        int offset = start % mBuffer.capacity();

        int oldPos = buffer.position();

        // The strict comparison sends a read that ends exactly at the array end to the second
        // branch, where the second copy has length zero.
        if (offset + readSize < mBuffer.capacity()) {
            buffer.put(mBuffer.array(), offset, readSize);
        } else {
            // wraps around the end of the backing array
            buffer.put(mBuffer.array(), offset, mBuffer.capacity() - offset);
            buffer.put(mBuffer.array(), 0, (offset + readSize) - mBuffer.capacity());
        }

        return buffer.position() - oldPos;
    }

    @Override
    public int get(int start, int size, ShortBuffer buffer) {
        if (start < position()) {
            throw new BufferUnderflowException();
        }

        int readCount = 0;

        // Each short takes two bytes, so an odd trailing byte is left unread; every byte goes
        // through get(int), which repeats the bounds checks and wraps the index.
        int lim = Math.min((limit() - start) / 2, size);

        for (int j = 0; j < lim; ++j) {
            readCount++;
            int offset = start + 2 * j;
            // little-endian 16-bit sample
            int word1 = ((this.get(offset + 1) & 0xff) << 8) | (this.get(offset) & 0xff);
            // Bytes 0x34 at offset and 0x12 at offset+1 put 0x1234.
            buffer.put((short) word1);
        }

        return readCount;
    }

    @Override
    public byte get(int start) {
        if (start < position()) {
            throw new BufferUnderflowException();
        }

        if (start >= limit()) {
            throw new IndexOutOfBoundsException();
        }

        // Example: capacity 4 after six writes gives round 1, array position 2, limit 6 and
        // position 2, so get(5) reads slot 1.
        return mBuffer.get(start % mBuffer.capacity());
    }

    public int capacity() {
        return mBuffer.capacity();
    }

    public boolean hasRemaining() {
        // limit minus position equals min(limit, capacity), so this is false only when nothing has
        // been written since the last reset.
        return limit() - position() > 0;
    }

    @Override
    public ByteReader slice(int pos, int limit) {
        if (pos < position()) {
            throw new BufferUnderflowException();
        }


        // The slice shares the backing array and copies the current round, but its overridden
        // bounds stay fixed; reads return whatever the shared slots hold at read time.
        return new RingBuffer(mBuffer, round, id()) {
            @Override
            public int limit() {
                return limit;
            }

            @Override
            public int position() {
                return pos;
            }
        };
    }


    private final ByteBuffer mBuffer;
    private int round;

    private RingBuffer(ByteBuffer src) {
        this(src, 0);
    }

    private RingBuffer(ByteBuffer src, int round) {
        this(src, round, mCounting.getAndIncrement());
    }

    private RingBuffer(ByteBuffer src, int round, int id) {
        mBuffer = src;
        this.round = round;
        mId = id;
    }

    @Override
    public String toString() {
        if (mBuffer.hasArray()) {
            return super.getClass().getName() + "[pos=" + position() + " lim=" + limit() + " cap=" + capacity() + "] inner::" + mBuffer.toString();
        }


        return super.getClass().getName() + "[pos=" + position() + " lim=" + limit() + " cap=" + capacity() + "] inner::" + mBuffer.toString() + "\n==>> NO ARRAY";
    }

    public void put(byte c) {
        // When the array is full, writing restarts at slot 0 and round grows, so limit() keeps
        // rising by one per byte.
        if (!mBuffer.hasRemaining()) {
            ((Buffer) mBuffer).position(0);
            round++;
        }

        mBuffer.put(c);
    }

    public void put(byte[] data) {
        try {
            // Writing byte by byte lets each byte wrap; an exception stops the loop and is
            // printed, and bytes already written stay in place.
            for (int i = 0; i < data.length; ++i) {
                put(data[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void put(ByteBuffer data) {

        // A bulk put is used only when the data fits before the array end; otherwise bytes go one
        // at a time so wrapping and round are handled.
        if (mBuffer.remaining() < data.remaining()) {
            while(data.hasRemaining()) put(data.get());
        } else {
            mBuffer.put(data);
        }
    }

    @Override
    public int limit() {
        // Example: capacity 4, round 1 and array position 2 give 6.
        return (mBuffer.capacity() * round) + mBuffer.position();
    }

    @Override
    public int position() {
        // Stays zero until the first wrap, then trails limit() by exactly capacity.
        return Math.max(limit() - mBuffer.capacity(), 0);
    }

    @Override
    public int id() {
        return mId;
    }




    /**
     * Resetting the array position and round makes limit() and position() zero; old bytes remain
     * in the array but fall out of range.
     */
    public void reset() {
        ((Buffer) mBuffer).clear();
        round = 0;
    }
}
