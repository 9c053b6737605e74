/*
 * Defines a pass-through codec that adds only a PCM codec id and a default configuration. It
 * inherits init, uninit and encode from BaseAudioCodec, so encode hands back its input array
 * unchanged.
 */
package com.samsung.android.bixby.agent.audio.impl;

import android.media.AudioFormat;

import com.samsung.android.bixby.agent.audio.AudioCodecConfig;

/**
 * Audio codec passing PCM data through unchanged
 */
public class AudioCodecPcm extends BaseAudioCodec {

    public static final AudioCodecConfig DEFAULT_PCM_CONFIG = new AudioCodecConfig(16000, 24000, 1, 1, 512, false, AudioFormat.ENCODING_PCM_16BIT);

    //==============================================================================================
    // public
    //==============================================================================================

    public AudioCodecPcm(AudioCodecConfig config) {
        super(config);
        // Starts uninitialized until init() sets the flag, though the inherited encode never reads
        // it.
        isInitialized = false;
    }

    @Override
    public String getCodecId() {
        return "PCM";
    }
}
