/*
 * Creates sessions whose audio config is derived once, in the constructor, from the base config
 * and then reused for every session. Tones are turned off on each session.
 */
package app.audio;

import app.audio.session.AudioSession;

public class ConfiguredSessionFactory extends AudioSessionFactory {
    private final RecordingSession sessionType;
    private final AudioConfig config;

    public ConfiguredSessionFactory(RecordingSession sessionType) {
        this.sessionType = sessionType;
        AudioConfig.AudioConfigBuilder builder = new AudioConfig.AudioConfigBuilder(AudioConfig.BASE_CONFIG);
        // Only OPTIMAL and ECHO_CANCELLED get flags set to 16; every other type keeps the flags
        // the builder copied from BASE_CONFIG.
        if (sessionType == RecordingSession.OPTIMAL || sessionType == RecordingSession.ECHO_CANCELLED) {
            builder.setFlags(16);
        }
        config = builder.build();
    }

    @Override
    AudioSession createSession() {
        AudioSession session = AudioSession.create(sessionType, config, null, null);
        session.setTonePlayMode(TonePlayMode.PLAY_NOTHING);
        return session;
    }
}
