/*
 * Defines a stream's audio format as an interface with fixed getters, plus a default and a
 * builder. AudioConfigBuilder starts from a base config's five values, takes overrides through
 * chained setters, and build() freezes the current values into a new anonymous AudioConfig. Setter
 * calls made after build() do not change configs already built.
 */
package app.audio;

/**
 * Format of an audio stream: sample rate, channel count, playback speed and session flags.
 * Streams (AudioStream) report their own; AudioConfigBuilder makes plain configs from a base.
 */
public interface AudioConfig {
    /**
     * The default format is 16000 Hz, one channel, speed 100 and flags 0. It is built through the
     * private constructor, so its input source stays 0, the same as the interface default.
     */
    AudioConfig BASE_CONFIG = new AudioConfigBuilder(16000, 1, 100, 0).build();

    int getSampleRate();

    int getChannelCount();

    int getSpeed();

    int getFlags();

    /**
     * Recording input source the session should open; 0 (MediaRecorder.AudioSource.DEFAULT) unless set.
     */
    default int getInputSource() {
        return 0;
    }

    static AudioConfig getDefault() {
        return BASE_CONFIG;
    }

    /**
     * The only public way in is the copy constructor, e.g. new
     * AudioConfigBuilder(AudioConfig.getDefault()).setSampleRate(48000).build() gives 48000 Hz
     * mono at speed 100.
     */
    class AudioConfigBuilder {
        private int sampleRate;
        private int channelCount;
        private int speed;
        private int flags;
        private int inputSource;

        /**
         * The private constructor takes only the four numeric values, so the input source is
         * copied separately here.
         */
        public AudioConfigBuilder(AudioConfig base) {
            this(base.getSampleRate(), base.getChannelCount(), base.getSpeed(), base.getFlags());
            this.inputSource = base.getInputSource();
        }

        private AudioConfigBuilder(int sampleRate, int channelCount, int speed, int flags) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.speed = speed;
            this.flags = flags;
        }

        public AudioConfigBuilder setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
            return this;
        }

        public AudioConfigBuilder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public AudioConfigBuilder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        public AudioConfigBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public AudioConfigBuilder setInputSource(int inputSource) {
            this.inputSource = inputSource;
            return this;
        }

        public AudioConfig build() {
            // The fields are snapshotted into final locals for the anonymous class to capture;
            // reading the builder's fields directly would let later setter calls alter an already
            // built config.
            final int sampleRate = this.sampleRate, channelCount = this.channelCount, speed = this.speed, flags = this.flags, inputSource = this.inputSource;
            return new AudioConfig() {
                @Override
                public int getSampleRate() {
                    return sampleRate;
                }

                @Override
                public int getChannelCount() {
                    return channelCount;
                }

                @Override
                public int getSpeed() {
                    return speed;
                }

                @Override
                public int getFlags() {
                    return flags;
                }

                @Override
                public int getInputSource() {
                    return inputSource;
                }
            };
        }
    }
}
