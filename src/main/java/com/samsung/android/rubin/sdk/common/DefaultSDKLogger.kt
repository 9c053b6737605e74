/*
 * Implements RunestoneLogger by forwarding each level to android.util.Log under the fixed tag
 * "RunestoneSDK". RunestoneSDK.setLogger installs it by default.
 */
package com.samsung.android.rubin.sdk.common

import android.util.Log

class DefaultSDKLogger: RunestoneLogger {
    companion object {
        const val TAG = "RunestoneSDK"
    }

    override fun d(message: String) {
        Log.d(TAG, message)
    }

    override fun e(message: String) {
        Log.e(TAG, message)
    }

    override fun i(message: String) {
        Log.i(TAG, message)
    }

    override fun w(message: String) {
        Log.w(TAG, message)
    }
}
