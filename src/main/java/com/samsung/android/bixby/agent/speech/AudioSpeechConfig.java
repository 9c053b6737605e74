package com.samsung.android.bixby.agent.speech;

import android.media.AudioFormat;
import android.os.Bundle;

import java.util.Objects;

/**
 * Configuration for Audio Recording for upper layer
 */
public class AudioSpeechConfig {

    public final int sampleRate;
    public final int channelConfig;
    public final int audioFormat;
    public final int endPointDuration;
    public final int maxNoneSpeechDuration;
    public final int audioSource;
    public final int inputType;
    public final Bundle wakeupBundle;

    /**
     * Private, so instances come only from the Builder.
     */
    private AudioSpeechConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat,
                              int inputType, int maxNoneSpeechDuration, int endPointDuration, Bundle wakeupBundle) {
        this.audioFormat = audioFormat;
        this.audioSource = audioSource;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.inputType = inputType;
        this.maxNoneSpeechDuration = maxNoneSpeechDuration;
        this.endPointDuration = endPointDuration;
        this.wakeupBundle = wakeupBundle;
    }

    public int getMaxNoneSpeechDuration() {
        return maxNoneSpeechDuration;
    }

    /**
     * Widened to long. AudioRecorder sends values of 0 or less as 0.
     */
    public long getEndPointDuration() {
        return endPointDuration;
    }

    public Bundle getWakeupBundle() {
        return wakeupBundle;
    }

    /**
     * Builder Class
     */
    public static class Builder {
        /**
         * Defaults are source 1 and 16 kHz mono 16-bit PCM. Durations of -1 mean unset and reach
         * the session as 0.
         */
        public int audioSource = 1;
        public int sampleRate = 16000;
        public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        public int inputType = 0;
        public int maxNoneSpeechDuration = -1;
        public int endPointDuration = -1;
        public Bundle wakeupBundle = null;

        /**
         * Sets AudioSource - Defaults to 1, if not specified.
         *
         * @param audioSource Required for setting an audio source, from 0 to 9.
         * @return Returns the reference of instance of the current {@link Builder} object.
         */
        public Builder setAudioSource(int audioSource) {
            // Inclusive 0..9. AudioRecorder maps 9 to wakeup and 6 to the Bluetooth headset.
            if (audioSource < 0 || audioSource > 9) {
                throw new IllegalArgumentException("Unsupported audio source: " + audioSource);
            }
            this.audioSource = audioSource;
            return this;
        }

        /**
         * Sets sample rate for the audio recorder
         * @param sampleRate Audio sample rate
         * @return Returns same instance of {@link Builder}
         */
        public Builder setSampleRate(int sampleRate) {
            // Not validated; the value is passed straight to the audio parameters.
            this.sampleRate = sampleRate;
            return this;
        }

        /**
         * Sets channel configuration
         * @param channelConfig channel configuration
         * @return Returns the same instance of {@link Builder}
         */
        public Builder setChannelConfig(int channelConfig) {
            this.channelConfig = channelConfig;
            return this;
        }

        /**
         * Sets Audio Format required
         * @param audioFormat is Audio Format
         * @return Returns same instance of {@link Builder}
         */
        public Builder setAudioFormat(int audioFormat) {
            // Checks only that the value lies between these two AudioFormat constants.
            if (audioFormat < AudioFormat.ENCODING_DEFAULT ||
                    audioFormat > AudioFormat.ENCODING_DOLBY_TRUEHD) {
                throw new IllegalArgumentException("Unsupported audio format: " + audioFormat);
            }
            this.audioFormat = audioFormat;
            return this;
        }

        /**
         * Sets the speech input type
         * @param inputType required to mark the input type, from 0 to 6
         * @return Returns same instance of {@link Builder}
         */
        public Builder setInputType(int inputType) {
            // Inclusive 0..6. AudioRecorder plays no tone for 1, 4 and 6 and looks up a headset
            // for 3.
            if (inputType < 0 || inputType > 6) {
                throw new IllegalArgumentException("Unsupported input type: " + inputType);
            }
            this.inputType = inputType;
            return this;
        }

        /**
         * Sets the max none speech dur
         * @param noneSpeechDur None speech duration required
         * @return Returns {@link Builder} instance
         */
        public Builder setMaxNoneSpeechDuration(int noneSpeechDur) {
            // Not validated; a value of 0 or less disables it.
            this.maxNoneSpeechDuration = noneSpeechDur;
            return this;
        }

        /**
         * Sets the end point duration
         * @param endpointDur End point duration required
         * @return Returns {@link Builder} instance
         */
        public Builder setEndPointDuration(int endpointDur) {
            this.endPointDuration = endpointDur;
            return this;
        }

        /**
         * Sets wakeup bundle
         * @param wakeupBundle Bundle used by Wakeup
         * @return Returns {@link Builder} instance
         */
        public Builder setWakeupBundle(Bundle wakeupBundle){
            this.wakeupBundle = wakeupBundle;
            return this;
        }

        /**
         * Create an Audio Speech Config using the {@link Builder} instance using the
         * user-defined values
         * @return Return an instance of {@link AudioSpeechConfig}
         */
        public AudioSpeechConfig build() {
            return new AudioSpeechConfig(
                    audioSource, sampleRate, channelConfig,
                    audioFormat, inputType, maxNoneSpeechDuration, endPointDuration, wakeupBundle);
        }

    }//End of Builder

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so the two stay consistent.
        return Objects.hash(audioSource, sampleRate, audioFormat, channelConfig);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof AudioSpeechConfig) {
            AudioSpeechConfig config = (AudioSpeechConfig) obj;
            // inputType, the durations and wakeupBundle are not compared, so configs that differ
            // only in these are equal.
            return this.audioSource == config.audioSource &&
                    this.sampleRate == config.sampleRate &&
                    this.audioFormat == config.audioFormat &&
                    this.channelConfig == config.channelConfig;
        }
        return false;
    }
}
