package app.media.buffer;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects written chunks and hands out framed payloads. Each frame is a 12-byte header with the
 * payload size in bytes 4 to 7, followed by the payload. A frame may span chunk boundaries.
 */
public class ChunkedByteBuffer {
    private final ChunkList chunks = new ChunkList();

    /**
     * Reads and consumes a complete frame from the buffer.
     * @return The complete frame data, or null if not enough data is available.
     */
    public byte[] read() {
        return chunks.readFrame();
    }

    /**
     * Null input is ignored. ByteArrayInputStream wraps the array without copying it, so the
     * caller must not change the array after writing.
     */
    public void write(byte[] data) {
        if(data != null) {
            chunks.addChunk(data);
        }
    }

    private class ChunkList {
        private List<ByteArrayInputStream> streams = new ArrayList<>();

        private void addChunk(byte[] chunk) {
            streams.removeIf((s) -> s.available() == 0);
            streams.add(new ByteArrayInputStream(chunk));
        }

        private byte[] readFrame() {
            // Marks every stream at its current position, so a short frame can be undone by
            // resetAll and read again after more writes.
            markAll();

            // Checking the full header length first keeps the skips and byte reads from running
            // past the data.
            if(hasAvailable(12)) {
                //skip the first 4 header bytes
                skipBytes(4L);

                //read frame size
                int bufSize = 0;
                for(int i = 0; i < 4; i++) {
                    bufSize <<= 8;
                    bufSize += readByte() & 0xFF;
                }

                //skip the last 4 header bytes
                skipBytes(4L);

                // A negative size fails this check, so the frame is handled as incomplete.
                if(hasAvailable(bufSize)) {
                    byte[] buffer = new byte[bufSize];

                    //make sure we read as many bytes as expected
                    if(bufSize == readInto(buffer)) {
                        return buffer;
                    }
                }
            }

            //incomplete frame: rewind to where we started
            resetAll();

            return null;
        }

        /**
         * ByteArrayInputStream ignores the read limit, so 0 is enough to keep the mark.
         */
        private void markAll() {
            streams.forEach((s) -> s.mark(0));
        }

        private byte readByte() {
            for(ByteArrayInputStream s : streams) {
                int v = s.read();
                if(v != -1) {
                    return (byte)v;
                }
            }

            return -1;
        }

        /**
         * Fills the buffer from consecutive streams. It returns 0 instead of a partial count when
         * data runs out, and readFrame handles that as incomplete.
         */
        private long readInto(byte[] buffer) {
            int remaining = buffer.length;

            int totalRead = 0;

            for(ByteArrayInputStream s : streams) {
                //calculate the number of bytes to read
                int bytesToRead = Math.min(s.available(), remaining);

                //read data
                int read = s.read(buffer, totalRead, bytesToRead);
                if(read == -1) {
                    //this stream is exhausted, move on to the next one
                    continue;
                }

                totalRead += read;
                remaining -= read;

                //keep looking for more data
                if(remaining > 0) {
                    continue;
                }

                //all done.
                return totalRead;
            }

            return 0;
        }

        private void resetAll() {
            for(ByteArrayInputStream s : streams) {
                s.reset();
            }
        }

        /**
         * Skips across stream boundaries and stops as soon as count bytes have been passed.
         */
        private long skipBytes(long count) {
            long totalSkipped = 0L;
            for(ByteArrayInputStream s : streams) {
                totalSkipped += s.skip(count - totalSkipped);
                if(count <= totalSkipped) {
                    return totalSkipped;
                }
            }
            return totalSkipped;
        }

        /**
         * Returns true once the summed available bytes reach size. A negative size always gives
         * false.
         */
        public boolean hasAvailable(int size) {
            if(size < 0) {
                return false;
            }

            for(ByteArrayInputStream s : streams) {
                size -= s.available();
                if(size <= 0) {
                    return true;
                }
            }

            return false;
        }
    }
}
