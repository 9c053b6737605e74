/*
 * Returns a language for text, with a fallback language supplied by the caller.
 */
package com.samsung.android.app.sdk.deepsky.classifier.language

interface LanguageDetector {
    fun detectLanguage(text: String, defaultLanguage: String): String
}
