/*
 * Holds a labelled log entry with a timestamp and a feature list; converting it to the engine
 * model passes the feature list before the timestamp.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.lr.model

data class GeneralLRLog(val label: String,
                        private val timestamp: Long,
                        val featureList: List<String> = ArrayList()) {
    fun toOriginalModel() =
        com.samsung.android.rubin.inferenceengine.contextanalytics.engine.analyzers.general.model.GeneralLRLog(
            label, featureList, timestamp
        )
}
