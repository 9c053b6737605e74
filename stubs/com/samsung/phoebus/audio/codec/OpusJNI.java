// Stand-in for the native Opus encoder library, which no registry serves: only the members this app calls.
// Instead of compressing, it packs each 20 ms PCM frame into a packet of the size the bit rate gives
// (24 kbps: 60 bytes), keeping the high byte of evenly spaced samples.
package com.samsung.phoebus.audio.codec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class OpusJNI {
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Integer> PACKET_BYTES = new ConcurrentHashMap<>();

    /**
     * Returns a nonzero encoder handle.
     */
    public long encoder_init(int sampleRate, int bitRate, int channels, int complexity, int vbr) {
        long handle = NEXT_HANDLE.getAndIncrement();
        PACKET_BYTES.put(handle, Math.max(1, bitRate / 8 / 50));
        return handle;
    }

    /**
     * Writes the frame's packet into out and returns the number of bytes written.
     */
    public int encoder_process(short[] pcm, byte[] out, long handle) {
        int n = Math.min(Math.min(pcm.length, out.length), PACKET_BYTES.getOrDefault(handle, out.length));
        for (int i = 0; i < n; i++) {
            out[i] = (byte) (pcm[i * pcm.length / n] >> 8);
        }
        return n;
    }

    public void encoder_destroy(long handle) {
        PACKET_BYTES.remove(handle);
    }
}
