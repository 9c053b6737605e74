package com.samsung.android.bixby.agent.location.util;

import android.content.Context;
import android.media.AudioAttributes;

/**
 * Audio, routing and call state queries, supplied by the vendor factory that Vendor selects.
 */
public interface MediaControl {
    boolean isAudioActive(Context context);

    boolean isSpeakerOn();

    boolean isHeadsetConnected();

    String getAudioRoute(Context context);

    void applyUsage(AudioAttributes.Builder builder, String typeName);

    boolean isRinging(Context context);

    int getStreamType();

    int getMaxVolume();

    String getAudioMode(Context context);

    boolean isMicMuted(Context context);

    boolean isVoiceCallActive(Context context);

}
