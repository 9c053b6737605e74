/*
 * Implements VisionText by passing the held Context to OcrWrapper for support checks and logging
 * each result; getRecognizer builds a new RecognizerImpl on every call, sharing only that Context.
 */
package com.samsung.android.app.sdk.deepsky.visiontext

import android.content.Context
import com.samsung.android.app.sdk.deepsky.textextraction.logger.LibLogger
import com.samsung.android.app.sdk.deepsky.visiontext.ocrwrapper.OcrWrapper
import com.samsung.android.sdk.ocr.OCRType

internal class VisionTextImpl(private val context: Context) : VisionText {
    /**
     * An overload outside the VisionText interface that asks OcrWrapper about support without
     * naming an OCR type.
     */
    fun isSupported(): Boolean {
        val ret = OcrWrapper.isSupported(context)
        LibLogger.i("VisionTextImpl", "isSupported $ret")
        return ret
    }

    override fun isSupported(ocrType: OCRType): Boolean {
        val ret = OcrWrapper.isSupported(context, ocrType)
        LibLogger.i("VisionTextImpl", "${ocrType.name} is supported on this device")
        return ret
    }

    override fun getRecognizer(): Recognizer
            = RecognizerImpl(context).also { LibLogger.d("DeepSkyStar", "RecognizerImpl object -->$it") }

    companion object
}
