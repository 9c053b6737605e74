/*
 * Detects a text's language in three tiers: first the system text classifier's best hypothesis,
 * then the device's first configured locale, and last the caller's default.
 */
package com.samsung.android.app.sdk.deepsky.classifier.language

import android.content.Context
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextLanguage
import com.samsung.android.app.sdk.deepsky.textextraction.logger.LibLogger

class LanguageDetectorImpl(
    private val context: Context
) : LanguageDetector {

    override fun detectLanguage(text: String, defaultLanguage: String): String {
        // The !! throws if the classification service is unavailable, so this method fails rather
        // than falling back.
        val classifier = context.getSystemService(TextClassificationManager::class.java)!!.textClassifier
        val result = classifier.detectLanguage(TextLanguage.Request.Builder(text).build())
        result.run {
            // Scores every hypothesis and keeps the highest, so en 0.7 and de 0.2 yield "en"; the
            // result is null only when the classifier returns no hypotheses.
            val bestLocale = (0 until localeHypothesisCount).map { Pair(getLocale(it), getConfidenceScore(getLocale(it))) }
                .maxByOrNull { it.second }?.first?.language
            if (bestLocale != null) {
                LibLogger.d(TAG, "detectLanguage, by classifier: $bestLocale")
                return bestLocale
            }
        }

        // Reached only when the classifier gave nothing, and uses the language of the first
        // configured locale.
        val locales = context.resources.configuration.locales
        val firstLocale = (0 until locales.size()).map { locales.get(it) }.firstOrNull()
        if (firstLocale != null) {
            LibLogger.d(TAG, "detectLanguage, by settings: ${firstLocale.language}")
            return firstLocale.language
        }

        LibLogger.d(TAG, "detectLanguage, by default")
        return defaultLanguage
    }

    companion object {
        private const val TAG = "LanguageDetectorImpl"
    }
}
