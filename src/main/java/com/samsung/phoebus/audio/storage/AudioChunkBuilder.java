/*
 * Holds 16-bit PCM audio in whichever form was set last, and build derives the other form from it.
 * Both arrays are then wrapped in a PcmChunk with fixed gain, status and flags. Each build call
 * converts again.
 */
package com.samsung.phoebus.audio.storage;

import app.audio.AudioChunk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds an AudioChunk from 16-bit PCM audio given either as bytes (little-endian) or as shorts;
 * the chunk answers in both forms.
 */
public class AudioChunkBuilder {
    private byte[] bytes;
    private short[] shorts;

    /**
     * Clears the short form so build converts from these bytes; the array itself is kept and
     * handed to the chunk without copying.
     */
    public AudioChunkBuilder setByteAudio(byte[] audio) {
        bytes = audio;
        shorts = null;
        return this;
    }

    public AudioChunkBuilder setShortAudio(short[] audio) {
        shorts = audio;
        bytes = null;
        return this;
    }

    public AudioChunk build() {
        byte[] b = bytes;
        short[] s = shorts;
        if (b == null && s == null) {
            b = new byte[0];
            s = new short[0];
        } else if (b == null) {
            // Two bytes per sample, low byte first: the short 0x1234 becomes the bytes 0x34, 0x12.
            ByteBuffer buffer = ByteBuffer.allocate(s.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            buffer.asShortBuffer().put(s);
            b = buffer.array();
        } else {
            // An odd byte count drops the last byte from the short form only: 5 bytes give 2
            // shorts, while getBytes still returns all 5.
            s = new short[b.length / 2];
            ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(s);
        }
        return new PcmChunk(b, s);
    }

    private static final class PcmChunk implements AudioChunk {
        private final byte[] bytes;
        private final short[] shorts;

        PcmChunk(byte[] bytes, short[] shorts) {
            this.bytes = bytes;
            this.shorts = shorts;
        }

        @Override
        public byte[] getBytes() {
            return bytes;
        }

        @Override
        public float getGain() {
            return 1.0f;
        }

        @Override
        public short[] getShorts() {
            return shorts;
        }

        @Override
        public int getStatus() {
            return 0;
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public boolean isFinal() {
            return false;
        }

        @Override
        public int getFlags() {
            return 0;
        }
    }
}
