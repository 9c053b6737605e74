package com.samsung.android.sivs.ai.sdkcommon.tts;

/**
 * Declaration order fixes the ordinals: NORMAL 0, MULTI_SPEAKER 1, PERSONAL_TTS 2.
 */
public enum TtsPackageType {
    NORMAL,
    MULTI_SPEAKER,
    PERSONAL_TTS
}
