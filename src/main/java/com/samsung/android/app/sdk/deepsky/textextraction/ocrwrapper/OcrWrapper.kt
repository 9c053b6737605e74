package com.samsung.android.app.sdk.deepsky.textextraction.ocrwrapper

import android.content.Context
import com.samsung.android.sdk.ocr.OCRType
import com.samsung.android.sdk.ocr.Recognizer

/**
 * OcrWrapper provides methods for checking the support of Optical Character Recognition (OCR) processes.
 *
 * This utility class encapsulates the [Recognizer] functionality to check if particular OCR
 * engines are supported in the current context.
 */
object OcrWrapper {

    /**
     * Checks if the specified OCR type is supported in the current context.
     *
     * @param context The [Context] to use for checking OCR support
     * @param ocrType The [OCRType] enum value specifying which OCR engine to check (defaults to [OCRType.OCR_ALL])
     * @return `true` if the specified OCR type is supported, `false` otherwise
     *
     * @see Recognizer.isSupported
     */
    fun isSupported(context: Context, ocrType: OCRType = OCRType.OCR_ALL): Boolean {
        // With no ocrType given, this checks OCR_ALL. Nothing is cached here, so each call asks
        // Recognizer again for this context.
        return Recognizer.isSupported(context, ocrType)
    }
}
