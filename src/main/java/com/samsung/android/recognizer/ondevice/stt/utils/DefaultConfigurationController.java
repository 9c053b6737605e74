/*
 * Holds one process-wide voice filter level, which callers set by enum name or reset to DEFAULT.
 * adjustConfiguration pushes that level onto an ASR API instance. Because the level is static, a
 * setting applies to every later adjustConfiguration call until it is reset.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import com.samsung.phoebus.utils.AppLog;

import com.samsung.sec.sr.spl.asr.VoiceFilterLevel;
import com.samsung.sec.svoice.asr.ondeviceasr.OnDeviceAsrAPI;

public class DefaultConfigurationController {

    private static final String TAG = "DefaultConfigurationController";

    private static VoiceFilterLevel voiceFilterLevel = VoiceFilterLevel.DEFAULT;

    /**
     * set default configurations to passed asrApi instance
     */
    public static void adjustConfiguration(OnDeviceAsrAPI asrApi) {
        // Stays -1 in the log when asrApi is null, showing that no call was made.
        int setStatus = -1;

        if(asrApi != null) {
            setStatus = asrApi.setVoiceFilterLevel(voiceFilterLevel);
        }
        AppLog.debug(TAG, "adjustConfiguration - setVoiceFilterLevel(" + voiceFilterLevel + ") : " + setStatus);
    }

    public static void resetVoiceFilterLevel() {
        AppLog.debug(TAG, "resetVoiceFilterLevel");

        voiceFilterLevel = VoiceFilterLevel.DEFAULT;
    }

    public static void setVoiceFilterLevel(String levelName) {
        AppLog.debug(TAG, "setVoiceFilterLevel : " + levelName);

        try {
            // valueOf matches the exact constant name, so an unknown name is logged and the
            // previous level stays in effect.
            voiceFilterLevel = VoiceFilterLevel.valueOf(levelName);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
    }
}
