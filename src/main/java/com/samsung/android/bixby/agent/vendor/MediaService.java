/*
 * Vendor hooks for audio state: focused package, recording activity, alarm activity and Bixby
 * volume support.
 */
package com.samsung.android.bixby.agent.vendor;

import android.content.Context;

public interface MediaService {

    String getAudioFocusedPackageName(Context context);

    boolean isAudioRecordingActive(Context context);

    /**
     * Overload that narrows the recording check to one audio source.
     */
    boolean isAudioRecordingActive(Context context, int audioSource);

    boolean isAlarmActive();

    boolean isBixbyVolumeSupported();

    int getBixbyAudioStreamType();
}
