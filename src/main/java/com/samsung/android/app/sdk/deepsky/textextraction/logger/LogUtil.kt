package com.samsung.android.app.sdk.deepsky.textextraction.logger

import android.graphics.Bitmap

/**
 * Object providing utility functions for logging.
 *
 * This object provides an extension function `Bitmap.logString()` for describing Bitmap dimensions.
 */
object LogUtil {
    /**
     * Describes the dimensions of a Bitmap for logging.
     *
     * @return A string representation in the format "bitmap=(widthxheight)"
     */
    fun Bitmap.logString(): String {
        // A 1080 by 720 bitmap yields "bitmap=(1080x720)"; only the size is logged, never pixel
        // content.
        return "bitmap=(${width}x${height})"
    }
}
