/*
 * Reports whether the device recognizer supports the given OCR type, checking all types by
 * default.
 */
package com.samsung.android.app.sdk.deepsky.visiontext.ocrwrapper

import android.content.Context
import com.samsung.android.sdk.ocr.OCRType
import com.samsung.android.sdk.ocr.Recognizer

object OcrWrapper {
    fun isSupported(context: Context, oCRType: OCRType = OCRType.OCR_ALL): Boolean = Recognizer.isSupported(context, oCRType)
}
