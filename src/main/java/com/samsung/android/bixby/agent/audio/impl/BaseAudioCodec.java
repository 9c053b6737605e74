/*
 * Keeps a replaceable configuration and a readiness flag for codecs: init sets the flag, uninit
 * clears it, and isInitialized reports it. Subclasses supply getCodecId, which toString puts in
 * front of the default object text.
 */
package com.samsung.android.bixby.agent.audio.impl;

import com.samsung.android.bixby.agent.audio.AudioCodecConfig;
import com.samsung.android.bixby.agent.audio.IAudioCodec;

/**
 * Base audio codec; encode returns the input data unchanged
 */
abstract public class BaseAudioCodec implements IAudioCodec {
    public AudioCodecConfig codecConfig;
    public boolean isInitialized;

    public BaseAudioCodec(AudioCodecConfig config) {
        setCodecConfig(config);
    }

    public void setCodecConfig(AudioCodecConfig config) { codecConfig = config; }

    @Override
    public boolean init() {
        isInitialized = true;
        return isInitialized;
    }

    @Override
    public void uninit() {
        isInitialized = false;
    }

    @Override
    public boolean isInitialized() {
        return (isInitialized);
    }

    @Override
    public byte[] encode(byte[] pcm) {
        // Returns the caller's own array, not a copy, so later changes to it show through both
        // references.
        return pcm;
    }

    @Override
    public String toString() { return getCodecId() + ", " + super.toString(); }
}
