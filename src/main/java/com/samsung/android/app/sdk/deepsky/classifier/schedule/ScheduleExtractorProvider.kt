/*
 * Builds extractors on the application context; the language detector is fetched only when an
 * extract call has no language.
 */
package com.samsung.android.app.sdk.deepsky.classifier.schedule

import android.content.Context

import com.samsung.android.app.sdk.deepsky.classifier.language.LanguageDetectorProvider

object ScheduleExtractorProvider {
    @JvmStatic
    fun getExtractor(context: Context) : ScheduleExtractor =
        ScheduleExtractorImpl(context.applicationContext) {
            LanguageDetectorProvider.getLanguageDetector(context.applicationContext)
        }
}
