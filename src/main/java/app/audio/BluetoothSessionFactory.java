/*
 * Builds an audio session for a Bluetooth recording source. When no device was given, it falls
 * back to a built-in microphone session with the default config. With a device, the session uses
 * the given recording type, the alternate config and the device, and plays both begin and end
 * tones.
 */
package app.audio;

import android.bluetooth.BluetoothDevice;

import app.audio.session.AudioSession;
import com.samsung.phoebus.utils.LogHelper;

class BluetoothSessionFactory extends AudioSessionFactory {
    private final BluetoothDevice device;
    private final RecordingSession sessionType;

    BluetoothSessionFactory(BluetoothDevice device, RecordingSession sessionType) {
        this.device = device;
        this.sessionType = sessionType;
    }

    @Override
    AudioSession createSession() {
        // A null device ignores sessionType entirely, and setTonePlayMode is never called on this
        // path, so the fallback session keeps whatever tone mode AudioSession.create gave it.
        if (device == null) {
            LogHelper.debug("PhBTAudioSession", "Bluetooth Device is null. so builtin mic audiosession is created");
            return AudioSession.create(RecordingSession.BUILTIN_MIC, AudioConfig.defaultConfig(), null, null);
        }
        LogHelper.debug("PhBTAudioSession", "Bluetooth Device : " + device);
        AudioSession audioSession = AudioSession.create(sessionType, AudioConfig.alternateConfig(),
                null, device);
        audioSession.setTonePlayMode(TonePlayMode.PLAY_ALL);
        return audioSession;
    }
}
