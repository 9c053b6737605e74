// Stand-in for the native Opus encoder library, which no registry serves: only the members this app calls.
// It packs each PCM frame as 16-bit little-endian bytes, cut to the packet size, instead of compressing it.
package com.samsung.phoebus.audio.codec;

import java.util.concurrent.atomic.AtomicLong;

public class OpusJNI {
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    /**
     * Returns a nonzero encoder handle.
     */
    public long encoder_init(int sampleRate, int bitRate, int channels, int complexity, int vbr) {
        return NEXT_HANDLE.getAndIncrement();
    }

    /**
     * Writes the frame into out and returns the number of bytes written.
     */
    public int encoder_process(short[] pcm, byte[] out, long handle) {
        int n = Math.min(pcm.length * 2, out.length) & ~1;
        for (int i = 0; i < n / 2; i++) {
            out[2 * i] = (byte) pcm[i];
            out[2 * i + 1] = (byte) (pcm[i] >> 8);
        }
        return n;
    }

    public void encoder_destroy(long handle) {
    }
}
