/*
 * Platform audio queries covering playback, recording, audio focus, SCO, headset and alarm state,
 * plus stream type ids. Only applyAudioAttributes acts rather than queries: it sets up a caller's
 * AudioAttributes.Builder for a type name. Vendor.getMediaControl returns the single instance.
 */
package com.samsung.android.bixby.agent.location.util;

import android.content.Context;
import android.media.AudioAttributes;

public interface MediaControl {
    boolean isRadioPlaying(Context context);

    boolean isAlarmRinging();

    boolean isHeadsetConnected();

    String getRecordingPackageName(Context context);

    void applyAudioAttributes(AudioAttributes.Builder builder, String typeName);

    boolean isPackageGuarded(Context context);

    int getStreamType();

    int getScoStreamType();

    String getAudioFocusedPackage(Context context);

    boolean isForegroundAgent(Context context);

    boolean isAudioFocusHeld(Context context);

    boolean isScoActive();

    boolean isRecordingActive(Context context);

    boolean isRecordingPaused(Context context);

}
