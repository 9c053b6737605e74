package com.samsung.android.bixby.agent.audio.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;

public class AudioCodecOpusTest {

    @Test
    public void audioShorterThanAFrameIsPaddedAndEncodedAsOneFrame() {
        AudioCodecOpus codec = new AudioCodecOpus(AudioCodecOpus.DEFAULT_OPUS_CONFIG);
        assertTrue(codec.init());

        // 10 samples of 16-bit audio, the last bit of a recording.
        byte[] encoded = codec.encode(new byte[20]);

        // One 20 ms frame at 24 kbps: a 2-byte length, then its 60-byte packet.
        assertEquals(2 + 60, encoded.length);
        assertEquals(60, ByteBuffer.wrap(encoded).getShort());
    }
}
