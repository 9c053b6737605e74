// Stand-in for the maker's speech platform (phoebus) audio helpers, which no registry serves: only the members this app calls.
package com.samsung.phoebus.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;

public final class AudioUtils {
    /** The output the next prompts should go to (a headset picked by the agent); null for the default route. */
    private static volatile AudioDeviceInfo favoriteSinkDevice;

    private AudioUtils() {
    }

    public static void setFavoriteSinkDevice(AudioDeviceInfo device) {
        favoriteSinkDevice = device;
    }

    /** Bytes one sample takes in the given AudioFormat encoding. */
    public static int getBytePerSample(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
                return 3;
            case AudioFormat.ENCODING_PCM_FLOAT:
            case AudioFormat.ENCODING_PCM_32BIT:
                return 4;
            default:
                return 2;
        }
    }

    /** The short buzz a watch gives on the wrist; this host has no vibration motor to drive. */
    public static void makeWatchVibration() {
    }

    /** The buzz pattern for an error; this host has no vibration motor to drive. */
    public static void makeErrorVibration() {
    }

    /**
     * Tells the audio platform that a built-in microphone recording is about to start, so it can
     * set up its input route. This host has no route to set up.
     */
    public static void notifyAudioRoute() {
    }
}
