/*
 * Interface that reports whether a given OCRType is supported and returns a Recognizer.
 */
package com.samsung.android.app.sdk.deepsky.textextraction

import com.samsung.android.sdk.ocr.OCRType

interface TextExtraction {

    fun isSupported(ocrType: OCRType): Boolean

    fun getRecognizer(): Recognizer
}
