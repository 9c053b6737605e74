/*
 * Defines a channel whose bytes several independent readers can consume through getReadable, with
 * static factories choosing the implementation. from keeps every byte in a growing array, and
 * fromSized uses a ring buffer of the given size; the InputStream overloads wrap the stream with
 * Channels.newChannel first.
 */
package com.samsung.android.phoebus.channel;

import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

public interface SharedReadableByeChannel extends ReadableByteChannel {
    /**
     * One shared instance whose isOpen is always false and whose read always returns -1.
     */
    public static final ReadableByteChannel CLOSED = new ClosedReadableChannelImpl();

    static SharedReadableByeChannel from(InputStream inputStream) {
        return from(Channels.newChannel(inputStream));
    }

    static SharedReadableByeChannel fromSized(InputStream inputStream, int bufferSize) {
        return fromSized(Channels.newChannel(inputStream), bufferSize);
    }

    // Closes the channel quietly, ignoring any failure.
    static void close(ReadableByteChannel readableByteChannel) {
        // A null channel is skipped, and any exception from close is discarded.
        if (readableByteChannel != null) {
            try {
                readableByteChannel.close();
            } catch (Exception ignored) {
            }
        }
    }

    static SharedReadableByeChannel from(ReadableByteChannel readableByteChannel) {
        return new BytesSharedReadableByteChannelImpl(readableByteChannel);
    }

    static SharedReadableByeChannel fromSized(ReadableByteChannel readableByteChannel, int bufferSize) {
        return new RingBufferReadableByteChannelImpl(readableByteChannel, bufferSize);
    }

    ReadableByteChannel getReadable();
}
