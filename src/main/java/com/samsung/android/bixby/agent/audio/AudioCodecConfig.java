package com.samsung.android.bixby.agent.audio;

/**
 * Audio codec parameters
 */
public class AudioCodecConfig {

    //==============================================================================================
    // public static final
    //==============================================================================================

    public static final AudioCodecConfig MULTI_BIXBY_TTS_CONFIG = new AudioCodecConfig(24000, 24000, 1, 1, 1024, false, 0);

    //==============================================================================================
    // public final
    //==============================================================================================

    public final int sampleRate;
    public final int bitRate;
    public final int channels;
    /**
     * Complexity and useVBR are handed to the Opus encoder at init, with useVBR passed as 1 or 0.
     */
    public final int complexity;
    public final boolean useVBR;
    /**
     * Size in bytes of the output array for one encoded frame. For example, Opus uses 640 for each
     * 20 ms frame.
     */
    public final int maxPacketSize;
    /**
     * Recorded with the config but not passed to the Opus encoder.
     */
    public final int encoding;

    /**
     * Set up codec with given parameters
     * @param sampleRate Sampling rate of input audio data
     * @param bitRate Desired output bit rate
     * @param channels Audio channel
     * @param complexity CPU usage
     * @param useVBR Whether or not use variable bit-rate
     * @param maxPacketSize Maximum packet size of encoded data
     * @param encoding int value from {@link android.media.AudioFormat} (e.g., {@link android.media.AudioFormat#ENCODING_PCM_16BIT})
     */
    public AudioCodecConfig(int sampleRate, int bitRate, int channels, int complexity, int maxPacketSize, boolean useVBR, int encoding) {
        // The parameter order puts maxPacketSize before useVBR, the reverse of the field order.
        // For example, DEFAULT_OPUS_CONFIG passes 640 and then true.
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
        this.channels = channels;
        this.complexity = complexity;
        this.useVBR = useVBR;
        this.maxPacketSize = maxPacketSize;
        this.encoding = encoding;
    }
}
