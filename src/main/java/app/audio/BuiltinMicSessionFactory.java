/*
 * Creates built-in microphone sessions of the chosen recording type with the default audio config.
 * It turns off both begin and end tones on each session it returns.
 */
package app.audio;

import app.audio.session.AudioSession;

class BuiltinMicSessionFactory extends AudioSessionFactory {
    private RecordingSession sessionType;

    BuiltinMicSessionFactory(RecordingSession sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    AudioSession createSession() {
        AudioSession session = AudioSession.create(sessionType, AudioConfig.defaultConfig(), null, null);
        session.setTonePlayMode(TonePlayMode.PLAY_NOTHING);
        return session;
    }
}
