/*
 * Declares the JNI entry points of the EmbeddingComparison native library, which the static
 * initializer loads when the class is first initialized.
 */
package com.samsung.android.ai.ec;

import android.util.Log;

public class NativeLibrary {
    public native long _init();
    public native int _compare(long handle, float[] vectorA, int arrayALength, int vectorALength, float[] vectorB, int arrayBLength, int vectorBLength);
    public native void _release(long handle);

    static {
        Log.w("NativeLibrary", "load library");
        System.loadLibrary("EmbeddingComparison");
    }
}
