/*
 * Creates wakeup recording sessions with the alternate config, passing the caller's Bundle extras
 * to AudioSession.createWithExtras. Each session plays only the end tone.
 */
package app.audio;

import android.os.Bundle;

import app.audio.session.AudioSession;

class WakeupSessionFactory extends AudioSessionFactory {
    private Bundle extras;

    WakeupSessionFactory(Bundle extras) {
        this.extras = extras;
    }

    @Override
    AudioSession createSession() {
        AudioSession session = AudioSession.createWithExtras(RecordingSession.WAKEUP, AudioConfig.alternateConfig(), null, null, extras);
        session.setTonePlayMode(TonePlayMode.PLAY_END_TONE_ONLY);
        return session;
    }
}
