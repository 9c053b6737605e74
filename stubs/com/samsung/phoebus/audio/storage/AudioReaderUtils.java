// Stand-in for the audio reader helpers of the maker's speech platform (phoebus), which no
// registry serves: only the members this app calls.
package com.samsung.phoebus.audio.storage;

import android.media.AudioFormat;

import app.audio.AudioChunk;
import com.samsung.phoebus.audio.AudioParams;
import com.samsung.phoebus.audio.AudioReader;

public final class AudioReaderUtils {
    private AudioReaderUtils() {
    }

    /** A reader that hands out the storage's chunks in order, also those added while it reads. */
    public static AudioReader getAudioReaderFromStorage(Storage storage) {
        return new StorageReader(storage, 0);
    }

    private static final class StorageReader implements AudioReader {
        private final Storage storage;
        private int next;
        private boolean closed;
        private short[] pending;
        private int pendingPos;
        private long headPadding;
        private long tailPadding;

        StorageReader(Storage storage, int next) {
            this.storage = storage;
            this.next = next;
        }

        @Override
        public AudioChunk getChunk() {
            if (closed || next >= storage.size()) {
                return null;
            }
            return storage.getChunk(next++);
        }

        @Override
        public int read(short[] buffer, int offset, int length) {
            int done = 0;
            while (done < length) {
                if (pending == null || pendingPos >= pending.length) {
                    AudioChunk chunk = getChunk();
                    if (chunk == null) {
                        break;
                    }
                    pending = chunk.getShorts();
                    pendingPos = 0;
                    if (pending == null) {
                        continue;
                    }
                }
                int n = Math.min(length - done, pending.length - pendingPos);
                System.arraycopy(pending, pendingPos, buffer, offset + done, n);
                pendingPos += n;
                done += n;
            }
            return done == 0 && isClosed() ? -1 : done;
        }

        @Override
        public boolean isClosed() {
            return closed || (storage.isClosed() && next >= storage.size());
        }

        @Override
        public void close() {
            closed = true;
        }

        @Override
        public AudioReader clone() {
            return new StorageReader(storage, 0);
        }

        private AudioParams params() {
            AudioParams params = storage.getAudioParam();
            return params != null ? params : AudioParams.defaultParams;
        }

        @Override
        public int getSampleRate() {
            return params().getSampleRate();
        }

        @Override
        public int getChannelConfig() {
            return params().getChannelConfig();
        }

        @Override
        public int getFormat() {
            return params().getFormat();
        }

        @Override
        public int getSource() {
            return params().getSource();
        }

        @Override
        public int getType() {
            return 0;
        }

        @Override
        public int getBufferSize() {
            return getReadBlockSize() * 10;
        }

        /** 20 ms of audio. */
        @Override
        public int getReadBlockSize() {
            int bytesPerSample = getFormat() == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
            return (int) (getSampleRate() * 0.02 * getChannelCount() * bytesPerSample);
        }

        @Override
        public int getOffset() {
            return 0;
        }

        @Override
        public int getCurrentPos() {
            return next;
        }

        @Override
        public int size() {
            return storage.size();
        }

        @Override
        public long getTailPadding() {
            return tailPadding;
        }

        @Override
        public void setTailPadding(long padding) {
            tailPadding = padding;
        }

        @Override
        public void setHeadPadding(long padding) {
            headPadding = padding;
        }

        @Override
        public boolean intersect(AudioReader other) {
            return other instanceof StorageReader && ((StorageReader) other).storage == storage;
        }
    }
}
