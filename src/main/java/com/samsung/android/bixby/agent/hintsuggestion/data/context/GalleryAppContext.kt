/*
 * Nests an optional list of concepts, and each concept has a type and values with an optional
 * KEY_URI.
 */
package com.samsung.android.bixby.agent.hintsuggestion.data.context

data class GalleryAppContext(
        val concepts: List<Concept>? = null
) {
    /**
     * An omitted type or values list defaults to empty, not null.
     */
    data class Concept(
            val type: String = "",
            val values: List<Value> = listOf()
    ) {
        data class Value(
                val KEY_URI: String? = null
        )
    }
}
