// Stand-in for a model of the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.generalpreference.preferredcontent.model

/** One used content of a model, with the time it was used. */
data class GeneralPreferredContentLog(val content: String, private val timestamp: Long) {
    fun toOriginalModel() =
        com.samsung.android.rubin.inferenceengine.contextanalytics.engine.analyzers.general.model.GeneralPreferredContentLog(
            content, timestamp
        )
}
