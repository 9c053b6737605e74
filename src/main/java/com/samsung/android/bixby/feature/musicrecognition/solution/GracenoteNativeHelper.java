/*
 * Loads two native libraries when the class is first initialized, so they are in place before the
 * first call to the native getFingerprint method.
 */
package com.samsung.android.bixby.feature.musicrecognition.solution;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public abstract class GracenoteNativeHelper {
    public static native String getFingerprint(int mode, byte[] data);

    static {
        // A library that fails to load throws from the static initializer, and the class then
        // cannot be used.
        System.loadLibrary("gnsdk_fp.3.13.0");
        System.loadLibrary("gracenote_fp_sdk_jni");
        LogModule.MusicRecog.log("GracenoteNativeHelper", "static initializer: done");
    }
}
