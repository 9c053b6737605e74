/*
 * Encodes 16-bit little-endian PCM into length-prefixed Opus packets through a native encoder
 * reached by OpusJNI. init creates the native encoder from the config and keeps its handle, encode
 * cuts the samples into 20 ms frames, and destroy frees the handle. encode yields an empty array
 * until init has produced a nonzero handle, since readiness follows the handle, not the inherited
 * initialized flag.
 */
package com.samsung.android.bixby.agent.audio.codec;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.audio2.CodecConfig;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.phoebus.audio.codec.OpusJNI;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

public class OpusEncoder extends BaseEncoder {
    public static final CodecConfig OPUS_CONFIG = new CodecConfig(16000, 24000, 1,
            10, 640, true,
            2);

    /**
     * Native encoder handle; zero means none exists, and isInitialized and destroy both key off
     * it.
     */
    private long encoderHandle;

    private final OpusJNI jni;

    public OpusEncoder(@NonNull final CodecConfig config)  {
        super(config);
        jni = new OpusJNI();
        encoderHandle = 0;
    }

    /**
     * Output is one record per frame: a big-endian two-byte length followed by that many Opus
     * bytes. Example at a sampleRate of 16000: frames are 320 samples, so 700 samples give three
     * frames, the last holding 60 real samples and 260 zeros.
     */
    private byte[] encodeFrames(@NonNull final ShortBuffer pcm) {
        final int frameSamples = config.sampleRate * 20 / 1000; // 20ms

        // Capacity covers every frame, the last one padded, at a 2-byte header plus the largest
        // packet each.
        final int frameCount = (pcm.remaining() + frameSamples - 1) / frameSamples;
        final int maxSize = frameCount * (2 + config.maxPacketSize);
        final ByteBuffer out =
                ByteBuffer.allocateDirect(maxSize).order(ByteOrder.BIG_ENDIAN);

        if (isInitialized()) {
            final short[] pcmChunk = new short[frameSamples];

            while (pcm.hasRemaining()) {
                final int realSize = pcm.remaining();
                if (realSize < frameSamples) {
                    pcm.get(pcmChunk, 0, realSize);
                    // pcmChunk is reused across frames, so its tail must be zeroed or samples from
                    // the previous frame would be encoded again.
                    Arrays.fill(pcmChunk, realSize, frameSamples, (short) 0);
                } else {
                    pcm.get(pcmChunk);
                }
                final byte[] opusChunk = new byte[config.maxPacketSize];
                final int processedByte = jni.encoder_process(pcmChunk, opusChunk, encoderHandle);
                out.putShort((short) processedByte);
                out.put(opusChunk, 0, processedByte);
            }
        }

        final int totalBytesProcessed = out.position();
        final byte[] pos = new byte[totalBytesProcessed];
        ((Buffer) out).position(0);
        out.get(pos);

        return pos;
    }

    @Override
    public void destroy() {
        // Resetting the handle afterward makes a repeated destroy log a warning rather than free
        // the native encoder twice.
        if (encoderHandle > 0) {
            jni.encoder_destroy(encoderHandle);
        } else {
            LogModule.CoreSvc.warn("AudioCodecOpus", "Already uninitialized");
        }
        encoderHandle = 0;
    }

    @Override
    public void setConfig(@NonNull final CodecConfig config) {
        this.config = config;
    }

    @Override
    public boolean init() {
        encoderHandle = jni.encoder_init(config.sampleRate, config.bitRate, config.channels, config.complexity,
                config.vbr ? 1 : 0
        );
        return encoderHandle != 0;
    }

    @Override
    public byte[] encode(final byte[] input) {
        // Each pair of bytes becomes one sample; a trailing odd byte is left out of the short
        // view.
        final ByteBuffer inByteBuffer = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN);
        return encodeFrames(inByteBuffer.asShortBuffer());
    }

    public boolean isInitialized() {
        return this.encoderHandle != 0;
    }

    @Override
    public String getName() {
        return "OPUS";
    }
}
