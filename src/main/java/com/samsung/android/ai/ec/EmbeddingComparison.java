/*
 * Wraps a native embedding-comparison library behind a handle lifecycle: init() obtains a native
 * handle, compare() passes two float vectors with that handle to the native side, and release()
 * frees it. The handle mInstance, the state mState and the static NativeLibrary are shared between
 * these methods, and every native call runs while holding mLock. If the library failed to load,
 * init() returns FAIL, compare() returns COMPARE_RESULT_FAIL and release() does nothing. So
 * compare() gives a real result only after init() has returned SUCCESS and before release().
 */
package com.samsung.android.ai.ec;

import android.util.Log;

public class EmbeddingComparison {
    private static final String TAG = "EmbeddingComparison";

// Constants
    protected final int EC_OK = 0;
    /**
     * Return codes of checkInstance(), which tests the handle before the library, so when both are
     * missing the result is -1.
     */
    protected final int EC_ERROR_INSTANCE_NULL = -1;
    protected final int EC_ERROR_LIBRARY_NULL = -2;
    /**
     * mState starts at 0, which equals IDLE, before any init().
     */
    protected final int IDLE = 0;
    protected final int INIT = 1;

    /**
     * Maps the integer returned by the native _compare to an outcome.
     */
    public enum CompareResult {
        COMPARE_RESULT_FAIL(0),
        COMPARE_RESULT_SIZE_ERROR(1),
        COMPARE_RESULT_SAME(2),
        COMPARE_RESULT_DIFFERENT(3);

        private final int code;

        CompareResult(int code) {
            this.code = code;
        }

        /**
         * Scans every constant for the code, so any value outside 0 to 3 gives null; for example,
         * a native result of 5 makes compare() return null.
         */
        public static CompareResult fromCode(int code) {
            CompareResult retval = null;
            for (CompareResult exitCode : values()) {
                if (exitCode.code == code) {
                    retval = exitCode;
                }
            }
            return retval;
        }
    }

    public enum Status {
        SUCCESS,
        FAIL,
    }

// Member variables
    private static NativeLibrary mNativeLibrary;
    /**
     * Native handle, where 0 means none; init() sets it and release() clears it.
     */
    protected long mInstance = 0;
    protected int mState;
    private Object mLock = new Object();

    static {
        // Constructing NativeLibrary runs its static initializer, which loads the shared library;
        // on UnsatisfiedLinkError the field stays null and later calls fail through
        // checkInstance() or init().
        try {
            mNativeLibrary = new NativeLibrary();
        } catch (UnsatisfiedLinkError e) {
            mNativeLibrary = null;
            Log.e(TAG, "UnsatisfiedLinkError");
            e.printStackTrace();
        }
    }

    public EmbeddingComparison() {
        Log.d(TAG, "construct");
    }

    private int checkInstance() {
        if (mInstance == 0) {
            Log.e(TAG, "Instance is null");
            return EC_ERROR_INSTANCE_NULL;
        }
        if (mNativeLibrary == null) {
            Log.e(TAG, "fail to load library");
            return EC_ERROR_LIBRARY_NULL;
        }
        return EC_OK;
    }

    public CompareResult compare(float[] vectorA, int vectorALength, float[] vectorB, int vectorBLength) {
        int result;
        synchronized (mLock) {
            // Under the lock, so release() cannot free the handle between check and native call.
            if (checkInstance() != EC_OK) {
                Log.e(TAG, "Instance is null");
                return CompareResult.fromCode(0);
            }
            // Sends both the real array length and the caller's vector length, e.g. 512 and 384
            // for a 512-slot array holding 384 values; a null array throws NullPointerException
            // here.
            result = mNativeLibrary._compare(mInstance, vectorA, vectorA.length, vectorALength, vectorB, vectorB.length, vectorBLength);
        }
        return CompareResult.fromCode(result);
    }

    public Status init() {
        synchronized (mLock) {
            if (mInstance != 0) {
                // Frees any existing handle before allocating a new one; release() takes mLock
                // again, which works because Java monitors are reentrant.
                release();
            }
            Log.d(TAG, "init");
            if (mNativeLibrary == null) {
                mInstance = 0;
                Log.e(TAG, "can't get lib instance");
                return Status.FAIL;
            }

            // A zero handle from the native side counts as failure and leaves mState unchanged.
            mInstance = mNativeLibrary._init();
            if (mInstance != 0L) {
                mState = INIT;
                return Status.SUCCESS;
            } else {
                Log.e(TAG, "can't get lib instance");
                return Status.FAIL;
            }
        }
    }

    public void release() {
        if (checkInstance() != EC_OK) {
            return;
        }
        synchronized (mLock) {
            // Resetting both mState and mInstance means a second release() returns early at
            // checkInstance(), so the same handle is not freed twice.
            if (mState != IDLE) {
                Log.d(TAG, "release");
                mState = IDLE;
                mNativeLibrary._release(mInstance);
                mInstance = 0;
            } else {
                Log.e(TAG, "release - idle state return");
            }
        }
    }
}
