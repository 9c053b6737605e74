package com.samsung.android.bixby.agent.audio;

/**
 * Audio codec
 * Usage:
 * 1. init() -> 2. encode() -> 3. uninit()
 */
public interface IAudioCodec {
    /**
     * Set up codec
     * @return true if successfully initialized, false if failed
     */
    boolean init();

    /**
     * Uninitialize codec
     */
    void uninit();

    /**
     * Check whether encoder is initialized or not
     * @return true if encoder is initialized, false if not
     */
    boolean isInitialized();

    /**
     * Encode PCM data given as byte array
     * @param pcm PCM data as byte array
     * @return Encoded data as byte array
     */
    byte[] encode(byte[] pcm);

    /**
     * get Codec id
     * @return Codec id
     */
    String getCodecId();
}
