package com.samsung.android.app.sdk.deepsky.barcode

import android.graphics.Bitmap
import com.samsung.android.app.sdk.deepsky.barcode.result.Barcode

/**
 * Handles barcode detection.
 *
 * Processes a bitmap image and returns a list of detected barcodes.
 */
interface BarcodeScanner {
    /**
     * Processes the image and returns a result.
     */
    fun process(bitmap: Bitmap): List<Barcode>
}
