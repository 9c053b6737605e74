/*
 * Reports whether either system setting, sound_detector or doorbell_detector, is on. Any nonzero
 * value counts as on, a missing setting reads as 0, and a null application context gives false.
 */
package com.samsung.android.bixby.agent.common.settings;

import android.content.ContentResolver;
import android.content.Context;

public class DetectorSettings {

    public static boolean isDetectorEnabled() {
        Context context = com.samsung.android.bixby.agent.common.ContextHolder.getContext();
        if (context == null) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        return 0 != android.provider.Settings.System.getInt(resolver, "sound_detector", 0) || 0 != android.provider.Settings.System.getInt(resolver, "doorbell_detector", 0);
    }
}
