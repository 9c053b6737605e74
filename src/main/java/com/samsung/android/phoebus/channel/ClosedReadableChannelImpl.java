/*
 * Channel that is closed from the start: isOpen always reports false, read always returns -1
 * without touching the buffer, and close does nothing.
 */
package com.samsung.android.phoebus.channel;

import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

class ClosedReadableChannelImpl implements ReadableByteChannel {
    private final boolean isOpen = false;

    @Override
    public void close() {
    }

    @Override
    public boolean isOpen() {
        return this.isOpen;
    }

    @Override
    public int read(ByteBuffer byteBuffer) {
        return -1;
    }
}
