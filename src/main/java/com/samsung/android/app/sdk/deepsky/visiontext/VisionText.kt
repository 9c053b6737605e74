package com.samsung.android.app.sdk.deepsky.visiontext

import com.samsung.android.sdk.ocr.OCRType

/**
 * VisionTextImpl also has an isSupported overload without an OCR type that is not on this
 * interface.
 */
interface VisionText {

    /**
     * Check requested device supports [VisionText] API or not.
     *
     * @param[ocrType] One of [OCRType]
     *
     * @return Supported or not
     */
    fun isSupported(ocrType: OCRType): Boolean

    /**
     * Get [Recognizer] to instantiate a new instance.
     *
     * @return [Recognizer]
     */
    fun getRecognizer(): Recognizer
}
