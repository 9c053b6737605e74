/*
 * Builds a codec from a case-sensitive type string, giving OPUS or PCM its class's default
 * configuration.
 */
package com.samsung.android.bixby.agent.audio.impl;

import com.samsung.android.bixby.agent.audio.IAudioCodec;

public class AudioCodecFactory {

    public static IAudioCodec create(String type) {
        if (type.equals("OPUS")) {
            return new AudioCodecOpus(AudioCodecOpus.DEFAULT_OPUS_CONFIG);
        } else if (type.equals("PCM")) {
            return new AudioCodecPcm(AudioCodecPcm.DEFAULT_PCM_CONFIG);
        }

        // Any other type falls back to Opus, and a null type throws NullPointerException.
        return new AudioCodecOpus(AudioCodecOpus.DEFAULT_OPUS_CONFIG);
    }
}
