// Stand-in for the maker's speech audio library, which no registry serves: only the members this app calls.
package com.samsung.phoebus.audio.generate;

import android.media.AudioFormat;

import app.audio.AudioConfig;

/**
 * Recording format: 16 kHz mono unless changed.
 */
public class DefaultAudioConfig implements AudioConfig {
    private int sampleRate = 16000;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    public static DefaultAudioConfig create() {
        return new DefaultAudioConfig();
    }

    public DefaultAudioConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public DefaultAudioConfig setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    @Override
    public int getChannelCount() {
        return Integer.bitCount(channelConfig);
    }

    @Override
    public int getSpeed() {
        return AudioConfig.getDefault().getSpeed();
    }

    @Override
    public int getFlags() {
        return 0;
    }
}
