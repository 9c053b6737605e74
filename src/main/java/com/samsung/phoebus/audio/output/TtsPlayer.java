/*
 * Defines the contract for a text-to-speech audio player: volume, speed, play, pause, release and
 * output-device control, plus a listener for start, finish, error and pause events. Static
 * factories build the embedded or multi-codec implementation around an AudioReader source. Error
 * codes below zero report failures, and zero means none.
 */
package com.samsung.phoebus.audio.output;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

import com.samsung.phoebus.audio.AudioReader;

public interface TtsPlayer {
    int ERROR_NONE = 0;
    int ERROR_AUDIO_DATA_WAITING_TIMEOUT = -1;
    int ERROR_LOCALE_NOT_SUPPORTED = -2;
    int AUDIO_DATA_WAITING_TIMEOUT = 1000;
    long FEEDING_CHECK_INTERVAL = 10L;
    float MAX_PLAY_SPEED_RATE = 5.0F;

    void setVolume(float vol);

    void setSpeedRate(float speed);

    boolean isReleased();

    boolean play();

    boolean pause();

    boolean isPlaying();

    void release();

    void setPreferredDevice(AudioDeviceInfo audioDeviceInfo);

    interface TtsPlayerListener {
        void onStarted();

        void onDone();

        void onError(String error);

        /**
         * Drops the numeric code and forwards only the message, so a listener that ignores codes
         * needs to implement only onError(String).
         */
        default void onError(int errorCode, String error) {
            onError(error);
        }

        void onPaused();
    }

    /**
     * Does nothing unless an implementation overrides it.
     */
    default void setPosition(int msec) {
    }

    static TtsPlayer createEmbeddedTtsPlayer(
            AudioReader reader,
            String voiceName,
            float speechRate,
            AudioAttributes attr,
            TtsPlayerListener listener
    ) {
        return new EmbeddedTtsPlayer(reader, voiceName, speechRate, attr, listener);
    }

    static TtsPlayer createMultiCodecTtsPlayer(
            AudioReader reader,
            String language,
            String region,
            String gender,
            float speechRate,
            AudioAttributes attr,
            TtsPlayerListener listener
    ) {
        return new MultiCodecTtsPlayer(reader, language, gender, region, attr, listener);
    }
}
