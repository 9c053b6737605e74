/*
 * Maps integer language ids to the OCR SDK's OCRLanguage values, with each constant supplying its
 * own converted value.
 */
package com.samsung.android.app.sdk.deepsky.textextraction.ocrwrapper

import com.samsung.android.sdk.ocr.OCRLanguage

enum class TextExtractionOCRLanguage(val id: Int) {
    All(-1) {
        override fun getConvertedId() = OCRLanguage.AUTO
    },
    English(0) {
        override fun getConvertedId() = OCRLanguage.ENGLISH
    },
    Korean(1) {
        override fun getConvertedId() = OCRLanguage.KOREAN
    };


    internal abstract fun getConvertedId(): OCRLanguage
    companion object {
        /**
         * Returns the constant whose id matches. Any unmatched value, such as 5, falls back to All
         * instead of failing.
         */
        fun getByValue(value: Int): TextExtractionOCRLanguage {
            return entries.firstOrNull { it.id == value } ?: All
        }
    }
}
