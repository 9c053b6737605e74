/*
 * Declares the OCR recognizer contract: initialize with a mode, extract text from a bitmap or
 * rectangle, detect text, release.
 */
package com.samsung.android.app.sdk.deepsky.visiontext

import android.graphics.Bitmap
import android.graphics.Rect
import com.samsung.android.app.sdk.deepsky.visiontext.ocrwrapper.OcrResult

interface Recognizer {
    fun initialize(mode: Int)
    fun release()

    fun extractText(bitmap: Bitmap): OcrResult
    fun extractText(bitmap: Bitmap, validRect: Rect): OcrResult
    fun detectText(bitmap: Bitmap): Boolean
}
