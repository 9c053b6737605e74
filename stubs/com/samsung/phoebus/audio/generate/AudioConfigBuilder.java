// Stand-in for the maker's speech audio library, which no registry serves: only the members this app calls.
package com.samsung.phoebus.audio.generate;

import android.media.AudioFormat;

import app.audio.AudioConfig;

/**
 * Playback format of a stream: sample rate, channel mask and encoding. The builder is itself the config.
 * (Its own name is written in full inside: AudioConfig has a nested AudioConfigBuilder.)
 */
public class AudioConfigBuilder implements AudioConfig {
    private int sampleRate = 16000;
    private int channelMask = AudioFormat.CHANNEL_OUT_MONO;
    private int encoding = AudioFormat.ENCODING_PCM_16BIT;

    public static com.samsung.phoebus.audio.generate.AudioConfigBuilder create() {
        return new com.samsung.phoebus.audio.generate.AudioConfigBuilder();
    }

    public com.samsung.phoebus.audio.generate.AudioConfigBuilder setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public com.samsung.phoebus.audio.generate.AudioConfigBuilder setChannelMask(int channelMask) {
        this.channelMask = channelMask;
        return this;
    }

    public com.samsung.phoebus.audio.generate.AudioConfigBuilder setEncoding(int encoding) {
        this.encoding = encoding;
        return this;
    }

    public int getEncoding() {
        return encoding;
    }

    @Override
    public int getSampleRate() {
        return sampleRate;
    }

    @Override
    public int getChannelCount() {
        return Integer.bitCount(channelMask);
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
