package com.samsung.android.bixby.agent.vendor.aosp;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;

import com.samsung.android.bixby.agent.location.util.MediaControl;

/**
 * Fixed answers: no audio activity, mic mute, headset, speaker, call or ringing. The stream is
 * STREAM_MUSIC and the maximum volume is 1.
 */
public class AospMediaService implements MediaControl {
    @Override
    public String getAudioMode(Context context) {
        return null;
    }

    /**
     * Leaves the builder unchanged.
     */
    @Override
    public void applyUsage(AudioAttributes.Builder builder, String audioInfo) {
    }

    @Override
    public boolean isMicMuted(Context context) {
        return false;
    }

    @Override
    public String getAudioRoute(Context context) {
        return null;
    }

    @Override
    public int getStreamType() {
        return AudioManager.STREAM_MUSIC;
    }

    @Override
    public boolean isAudioActive(Context context) {
        return false;
    }

    @Override
    public int getMaxVolume() {
        return 1;
    }

    @Override
    public boolean isRinging(Context context) {
        return false;
    }

    @Override
    public boolean isVoiceCallActive(Context context) {
        return false;
    }

    @Override
    public boolean isSpeakerOn() {
        return false;
    }

    @Override
    public boolean isHeadsetConnected() {
        return false;
    }
}
