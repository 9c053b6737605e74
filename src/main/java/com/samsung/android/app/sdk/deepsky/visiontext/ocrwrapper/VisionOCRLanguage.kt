/*
 * Maps integer language ids to recognizer OCRLanguage values, with each entry supplying its own
 * conversion and All mapping to automatic detection.
 */
package com.samsung.android.app.sdk.deepsky.visiontext.ocrwrapper

import com.samsung.android.sdk.ocr.OCRLanguage

internal enum class VisionOCRLanguage(val id: Int) {
    All(-1) {
        override fun getConvertedId(): OCRLanguage {
            return OCRLanguage.AUTO
        }
    },
    English(0) {
        override fun getConvertedId(): OCRLanguage {
            return OCRLanguage.ENGLISH
        }
    },
    Korean(1) {
        override fun getConvertedId(): OCRLanguage {
            return OCRLanguage.KOREAN
        }
    };

    companion object {
        /**
         * Linear scan over the entries; any id without a match falls back to All, so getByValue(5)
         * returns All and converts to AUTO.
         */
        fun getByValue(value: Int): VisionOCRLanguage {
            for (visionOCRLanguage in values()) {
                if (visionOCRLanguage.id == value) {
                    return visionOCRLanguage
                }
            }
            return All
        }
    }

    internal abstract fun getConvertedId(): OCRLanguage
}
