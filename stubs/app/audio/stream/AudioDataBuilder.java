// Stand-in for the maker's audio session library, which no registry serves: only the members this app calls.
package app.audio.stream;

import app.audio.AudioChunk;

/**
 * Makes one audio chunk from encoded bytes.
 */
public class AudioDataBuilder {
    private byte[] data;

    public AudioDataBuilder setData(byte[] data) {
        this.data = data;
        return this;
    }

    public AudioChunk build() {
        final byte[] bytes = data;
        return new AudioChunk() {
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
                short[] shorts = new short[bytes == null ? 0 : bytes.length / 2];
                for (int i = 0; i < shorts.length; i++) {
                    shorts[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
                }
                return shorts;
            }

            @Override
            public int getStatus() {
                return 0;
            }

            @Override
            public boolean isValid() {
                return bytes != null;
            }

            @Override
            public boolean isFinal() {
                return false;
            }

            @Override
            public int getFlags() {
                return 0;
            }
        };
    }
}
