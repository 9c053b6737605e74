/*
 * Drains an input stream or byte channel into a byte array by copying through one reused 1 KB
 * buffer. A zero-byte read means nothing has arrived yet, so the loop pauses 50 ms and reads
 * again. End of stream or any exception ends the loop, and the bytes gathered so far are returned,
 * so a failed read gives a partial or empty array instead of throwing.
 */
package com.samsung.android.phoebus.utils;

import com.samsung.phoebus.utils.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.TimeUnit;

public class ByteUtils {
    private static final String TAG = "ByteUtils";

    /**
     * Wraps the stream as a channel so both overloads share the same copy loop.
     */
    public static byte[] readAllBytes(InputStream input) {
        return readAllBytes(Channels.newChannel(input));
    }

    public static byte[] readAllBytes(ReadableByteChannel channel) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        final ByteBuffer buf = ByteBuffer.allocate(1024);

        while (true) {
            try {
                // A read of -1 means end of stream; 0 only happens on a channel that has no data
                // ready yet.
                int read = channel.read(buf);
                if (read == -1) {
                    break;
                } else if (read != 0) {
                    ((Buffer) buf).flip();
                    // After the flip, only the bytes just read are readable; the later clear
                    // resets the buffer for the next read.
                    while (buf.hasRemaining()) {
                        stream.write(buf.get());
                    }
                    ((Buffer) buf).clear();
                } else {
                    TimeUnit.MILLISECONDS.sleep(50);//no data yet, poll again
                }
            } catch (Exception e) {
                Logger2.debug(TAG, "Failed to read channel ", e);
                break;
            }
        }

        Logger2.log(4, TAG, "readAllBytes", stream.size());
        return stream.toByteArray();
    }
}
