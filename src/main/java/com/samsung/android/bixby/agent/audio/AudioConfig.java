/*
 * Holds one capture request's settings, built through Builder, which supplies defaults and
 * range-checks encoding, source and inputType. AudioRecorder reads the result: sampleRate and
 * channelConfig go into the session config, source picks the session type, inputType chooses
 * routing, the two millisecond limits go to the session, wakeupLess skips audio focus and extras
 * pass through to the session builder. Equality and hashing cover only the capture format, not the
 * limits, flags or extras.
 */
package com.samsung.android.bixby.agent.audio;

import android.media.AudioFormat;
import android.os.Bundle;

import java.util.Objects;

public class AudioConfig {
    public final int channelConfig;
    public final int encoding;
    private Bundle extras = null;
    public final int inputType;
    public final int maxDurationMs;
    public final int sampleRate;
    public final int silenceTimeoutMs;
    public final int source;
    public final boolean wakeupLess;

    /**
     * Widens the int field to long for applySessionLimits, which turns any value of 0 or less into
     * 0.
     */
    public long getMaxDurationMs() {
        return this.maxDurationMs;
    }

    public int getSilenceTimeoutMs() {
        return this.silenceTimeoutMs;
    }

    public Bundle getExtras() {
        return this.extras;
    }

    /**
     * Only source, sampleRate, encoding and channelConfig are compared, so two configs that differ
     * only in timeouts, inputType, wakeupLess or extras are equal; hashCode uses the same four
     * fields to stay consistent with this.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioConfig)) {
            return false;
        }
        AudioConfig audioConfig = (AudioConfig) obj;
        if (this.source != audioConfig.source || this.sampleRate != audioConfig.sampleRate || this.encoding != audioConfig.encoding || this.channelConfig != audioConfig.channelConfig) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.source, this.sampleRate, this.encoding, this.channelConfig);
    }

    private AudioConfig(int source, int sampleRate, int channelConfig, int encoding, int inputType, int silenceTimeoutMs, int maxDurationMs, boolean wakeupLess, Bundle extras) {
        this.encoding = encoding;
        this.source = source;
        this.channelConfig = channelConfig;
        this.sampleRate = sampleRate;
        this.inputType = inputType;
        this.silenceTimeoutMs = silenceTimeoutMs;
        this.maxDurationMs = maxDurationMs;
        this.wakeupLess = wakeupLess;
        this.extras = extras;
    }

    public static class Builder {
        /**
         * Defaults give mono 16-bit PCM at 16000 Hz with source 1; inputType 0 takes the general
         * routing branch in AudioRecorder.
         */
        private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        private int encoding = AudioFormat.ENCODING_PCM_16BIT;
        private Bundle extras = null;
        private int inputType = 0;
        /**
         * -1 is the unset value for both limits; AudioRecorder hands it to the session as 0.
         */
        private int maxDurationMs = -1;
        private int sampleRate = 16000;
        private int silenceTimeoutMs = -1;
        private int source = 1;
        /**
         * Left unassigned, so it is false unless setWakeupLess is called.
         */
        private boolean wakeupLess;

        public AudioConfig build() {
            return new AudioConfig(this.source, this.sampleRate, this.channelConfig, this.encoding, this.inputType, this.silenceTimeoutMs, this.maxDurationMs, this.wakeupLess, this.extras);
        }

        /**
         * Returns void, unlike the other setters, so it cannot sit in a chain and must be called
         * on its own before build.
         */
        public void setWakeupLess(boolean wakeupLess) {
            this.wakeupLess = wakeupLess;
        }

        public Builder setEncoding(int encoding) {
            // Values outside 1..14 throw IllegalArgumentException and keep the previous encoding;
            // the source and inputType setters check 0..9 and 0..6 the same way, while channel
            // config, sample rate, limits and extras are stored unchecked.
            if (encoding >= 1 && encoding <= 14) {
                this.encoding = encoding;
                return this;
            }
            throw new IllegalArgumentException("Unsupported audio format: " + encoding);
        }

        public Builder setSource(int source) {
            if (source >= 0 && source <= 9) {
                this.source = source;
                return this;
            }
            throw new IllegalArgumentException("Unsupported audio source: " + source);
        }

        public Builder setChannelConfig(int channelConfig) {
            this.channelConfig = channelConfig;
            return this;
        }

        public Builder setMaxDurationMs(int maxDurationMs) {
            this.maxDurationMs = maxDurationMs;
            return this;
        }

        public Builder setInputType(int inputType) {
            if (inputType >= 0 && inputType <= 6) {
                this.inputType = inputType;
                return this;
            }
            throw new IllegalArgumentException("Unsupported input type: " + inputType);
        }

        public Builder setSilenceTimeoutMs(int silenceTimeoutMs) {
            this.silenceTimeoutMs = silenceTimeoutMs;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }
    }
}
