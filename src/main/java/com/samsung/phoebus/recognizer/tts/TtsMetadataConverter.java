/*
 * Builds an audio config from the default config, overriding speed, channel count and sample rate
 * with the values in the TTS parameters.
 */
package com.samsung.phoebus.recognizer.tts;

import speech.session.VivService;
import app.audio.AudioConfig;

public class TtsMetadataConverter {
    public static AudioConfig convert(VivService.TtsParams options) {
        return new AudioConfig.AudioConfigBuilder(AudioConfig.getDefault())
                .setSpeed(options.getSpeed())
                .setChannelCount(options.getChannelCount())
                .setSampleRate(options.getSampleRate())
                .build();
    }
}
