/*
 * Requests and abandons audio focus through the platform AudioManager, using the deprecated
 * listener-based overloads, and returns the AudioManager's result code unchanged.
 */
package app.audio;

import android.media.AudioManager;

import com.samsung.phoebus.utils.GlobalConstant;

/**
 * Requests and abandons audio focus on the application's AudioManager.
 */
public final class AudioFocusManager {
    private AudioFocusManager() {
    }

    /**
     * The service is looked up from the context GlobalConstant supplies on each call; it is not
     * cached.
     */
    private static AudioManager audioManager() {
        return (AudioManager) GlobalConstant.getContext().getSystemService(android.content.Context.AUDIO_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public static int requestAudioFocus(AudioManager.OnAudioFocusChangeListener listener, int streamType, int durationHint) {
        return audioManager().requestAudioFocus(listener, streamType, durationHint);
    }

    @SuppressWarnings("deprecation")
    public static int abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        return audioManager().abandonAudioFocus(listener);
    }
}
