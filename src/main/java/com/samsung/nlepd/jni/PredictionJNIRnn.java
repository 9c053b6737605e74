/*
 * Declares native methods that share a long handle created by init(int, int) and passed to
 * predict, getversion and deinit, plus a static loader whose success must precede any native call.
 */
package com.samsung.nlepd.jni;

import android.util.Log;

public class PredictionJNIRnn {
    public PredictionJNIRnn() {
    }

    public native long init(int modelSize, int dataSize);

    public native int predict(long nativeHandle,String processedUtterance, float[] probabilityThresh, int endPointResult);

    public native int deinit(long nativeHandle);

    public native String getversion(long nativeHandle);

    public static int init() {
        int result = 0;
        try {
            String LIBRARY_NAME = "Nlepd_ko_kr";
            Log.d("NL_EPD", "Trying to load TextEPD");
            System.loadLibrary(LIBRARY_NAME);
            Log.d("NL_EPD", "Loading  " + LIBRARY_NAME + ".so done");
        } catch (UnsatisfiedLinkError e) {
            Log.e("NL_EPD", "WARNING : " + e);
            // Either failure yields -2, while 0 means the library loaded.
            result = -2;
        } catch (Exception e) {
            Log.e("NL_EPD", "WARNING : " + e);
            result = -2;
        }
        return result;
    }
}
