package com.samsung.android.app.sdk.deepsky.barcode.detection

import android.graphics.Bitmap

/**
 * Interface for barcode detection engines.
 */
interface BarcodeEngine {
    /**
     * Processes a bitmap to detect barcodes.
     */
    fun process(bitmap: Bitmap): List<BarcodeScanResult>
}
