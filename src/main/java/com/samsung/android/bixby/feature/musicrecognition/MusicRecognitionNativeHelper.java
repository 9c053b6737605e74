/*
 * Loads the two native libraries once, when the class is first used, and exposes the native
 * function that turns raw recorded bytes into a fingerprint string.
 */
package com.samsung.android.bixby.feature.musicrecognition;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public final class MusicRecognitionNativeHelper {
    private static final String TAG = "MusicRecognitionNativeHelper";

    static {
        System.loadLibrary("gnsdk_fp.3.13.0");
        System.loadLibrary("gracenote_fp_sdk_jni");
        LogModule.MusicRecog.debug(TAG, "static initializer: done");
    }

    public static native String getFingerprint(int audioIdentificationMode, byte[] content);
}
