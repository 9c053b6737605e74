/*
 * Wraps android.util.Log at debug, error, info and warning levels, adding a fixed library prefix
 * to each caller tag and returning Log's result.
 */
package com.samsung.android.app.sdk.deepsky.textextraction.logger

import android.util.Log

internal object LibLogger {

    private const val LOG_VER_TAG = "dslte[8.0.17]"

    @JvmStatic
    fun d(tag: String, message: String): Int {
        return Log.d("$LOG_VER_TAG@${tag}", message)
    }


    @JvmStatic
    fun e(tag: String, message: String): Int {
        return Log.e("$LOG_VER_TAG@${tag}", message)
    }

    @JvmStatic
    fun i(tag: String, message: String): Int {
        return Log.i("$LOG_VER_TAG@${tag}", message)
    }

    @JvmStatic
    fun w(tag: String, message: String): Int {
        return Log.w("$LOG_VER_TAG@${tag}", message)
    }
}
