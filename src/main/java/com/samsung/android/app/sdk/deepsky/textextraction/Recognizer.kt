/*
 * Internal interface for text recognition on bitmaps: set up with an integer language, check a
 * bitmap for text, extract OCR text within an optional rectangle, and release.
 */
package com.samsung.android.app.sdk.deepsky.textextraction

import android.graphics.Bitmap
import android.graphics.Rect

import com.samsung.android.app.sdk.deepsky.textextraction.result.OcrResult

internal interface Recognizer {
    fun initialize(language: Int)

    fun release()

    fun detectText(bitmap: Bitmap?): Boolean

    fun extractOcrTextOnly(
        bitmap: Bitmap?,
        validRect: Rect?
    ): OcrResult?
}
