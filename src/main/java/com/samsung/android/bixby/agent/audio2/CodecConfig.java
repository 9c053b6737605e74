package com.samsung.android.bixby.agent.audio2;

/**
 * Encoder parameters handed to an {@link AudioEncoder}: input format, target bit rate and the
 * Opus tuning values (complexity, variable bit rate, packet size).
 */
public class CodecConfig {

    /**
     * 16 kHz mono 16-bit PCM at 24 kbps, the recorder's default.
     */
    public static final CodecConfig DEFAULT = new CodecConfig(16000, 24000, 1, 10, 640, true, 2);

    public final int sampleRate;
    public final int bitRate;
    public final int channels;
    public final int channelCount;
    public final int complexity;
    public final int maxPacketSize;
    public final boolean vbr;
    /**
     * int value from {@link android.media.AudioFormat}, e.g. 2 for ENCODING_PCM_16BIT.
     */
    public final int encoding;

    public CodecConfig(int sampleRate, int bitRate, int channels, int complexity, int maxPacketSize, boolean vbr, int encoding) {
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
        this.channels = channels;
        this.channelCount = channels;
        this.complexity = complexity;
        this.maxPacketSize = maxPacketSize;
        this.vbr = vbr;
        this.encoding = encoding;
    }
}
