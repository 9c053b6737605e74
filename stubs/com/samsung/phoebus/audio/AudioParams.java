// Stand-in for the audio format description of the maker's speech platform (phoebus), which no
// registry serves: only the members this app calls.
package com.samsung.phoebus.audio;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * Sample rate, channel mask, encoding and recording source of a stream of audio.
 */
public class AudioParams {
    /** 16 kHz mono 16-bit PCM from the microphone. */
    public static final AudioParams defaultParams = createDefaultParams();
    /** The default format recorded from the voice-recognition source. */
    public static final AudioParams defaultSecParams =
            new Builder(defaultParams).setSource(MediaRecorder.AudioSource.VOICE_RECOGNITION).build();

    protected int sampleRate = 16000;
    protected int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    protected int format = AudioFormat.ENCODING_PCM_16BIT;
    protected int source = MediaRecorder.AudioSource.MIC;

    public static AudioParams createDefaultParams() {
        return new AudioParams();
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getChannelCount() {
        return Math.max(1, Integer.bitCount(channelConfig));
    }

    public int getFormat() {
        return format;
    }

    public int getSource() {
        return source;
    }

    public String getConfiguration() {
        return "AudioParams{sampleRate=" + sampleRate + ", channel=" + channelConfig + ", format=" + format
                + ", source=" + source + '}';
    }

    @Override
    public String toString() {
        return getConfiguration();
    }

    public static class Builder {
        private final AudioParams params = new AudioParams();

        public Builder(AudioParams base) {
            params.sampleRate = base.sampleRate;
            params.channelConfig = base.channelConfig;
            params.format = base.format;
            params.source = base.source;
        }

        public Builder setSampleRate(int sampleRate) {
            params.sampleRate = sampleRate;
            return this;
        }

        public Builder setChannel(int channelConfig) {
            params.channelConfig = channelConfig;
            return this;
        }

        public Builder setFormat(int format) {
            params.format = format;
            return this;
        }

        public Builder setSource(int source) {
            params.source = source;
            return this;
        }

        public AudioParams build() {
            AudioParams built = new AudioParams();
            built.sampleRate = params.sampleRate;
            built.channelConfig = params.channelConfig;
            built.format = params.format;
            built.source = params.source;
            return built;
        }
    }
}
