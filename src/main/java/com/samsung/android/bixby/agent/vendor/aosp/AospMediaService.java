package com.samsung.android.bixby.agent.vendor.aosp;

import android.media.AudioRecordingConfiguration;
import android.os.Build;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;

import com.samsung.android.bixby.agent.location.util.MediaControl;

/**
 * Fixed answers: no audio activity, mic mute, headset, speaker, call or ringing. The stream is
 * STREAM_MUSIC and the SCO stream type is 1. Only the recording state is read from the platform.
 */
public class AospMediaService implements MediaControl {
    @Override
    public String getAudioFocusedPackage(Context context) {
        return null;
    }

    /**
     * Leaves the builder unchanged.
     */
    @Override
    public void applyAudioAttributes(AudioAttributes.Builder builder, String audioInfo) {
    }

    @Override
    public boolean isForegroundAgent(Context context) {
        return false;
    }

    @Override
    public String getRecordingPackageName(Context context) {
        return null;
    }

    @Override
    public int getStreamType() {
        return AudioManager.STREAM_MUSIC;
    }

    @Override
    public boolean isRadioPlaying(Context context) {
        return false;
    }

    @Override
    public int getScoStreamType() {
        return 1;
    }

    @Override
    public boolean isPackageGuarded(Context context) {
        return false;
    }

    @Override
    public boolean isAudioFocusHeld(Context context) {
        return false;
    }

    @Override
    public boolean isAlarmRinging() {
        return false;
    }

    @Override
    public boolean isHeadsetConnected() {
        return false;
    }

    @Override
    public boolean isScoActive() {
        return false;
    }

    /**
     * True while any client records, as the platform reports it.
     */
    @Override
    public boolean isRecordingActive(Context context) {
        AudioManager audioManager = context == null ? null : context.getSystemService(AudioManager.class);
        return audioManager != null && !audioManager.getActiveRecordingConfigurations().isEmpty();
    }

    /**
     * True when a recording client is silenced by the platform (Android Q and later).
     */
    @Override
    public boolean isRecordingPaused(Context context) {
        AudioManager audioManager = context == null ? null : context.getSystemService(AudioManager.class);
        if (audioManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        for (AudioRecordingConfiguration configuration : audioManager.getActiveRecordingConfigurations()) {
            if (configuration.isClientSilenced()) {
                return true;
            }
        }
        return false;
    }
}
