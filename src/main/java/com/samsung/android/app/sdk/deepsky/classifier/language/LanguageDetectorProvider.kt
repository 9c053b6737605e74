/*
 * Creates a new LanguageDetectorImpl for the given context on every call.
 */
package com.samsung.android.app.sdk.deepsky.classifier.language

import android.content.Context

internal object LanguageDetectorProvider {

    fun getLanguageDetector(context: Context): LanguageDetector = LanguageDetectorImpl(context)
}
