/*
 * Holds one recommended content item, its confidence score, an integer confident flag and an
 * update time, and copies these four fields one to one to and from the inference engine's model
 * class of the same name.
 */
package com.samsung.android.rubin.sdk.module.generalpreference.lr.model

data class GeneralLRContent(
    val content: String,
    val confidence: Float,
    val isConfident: Int,
    val updatedTime: Long
) {
    fun toOriginalModel() =
        com.samsung.android.rubin.inferenceengine.contextanalytics.engine.analyzers.general.model.GeneralLRContent(
            content,
            confidence,
            isConfident,
            updatedTime
        )

    companion object {
        fun fromOriginalModel(model: com.samsung.android.rubin.inferenceengine.contextanalytics.engine.analyzers.general.model.GeneralLRContent) =
            GeneralLRContent(
                model.content,
                model.confidence,
                model.isConfident,
                model.updatedTime
            )
    }
}
