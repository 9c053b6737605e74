/*
 * Immutable record tying a category id to device types and recipe groups of utterances.
 */
package com.samsung.sdk.bixby.voice.quickcommand.remote.data

data class RecipeRemoteData(
    val categoryId: String,
    val test: Int,
    val deviceTypes: List<QuickCommandDeviceType>,
    val utteranceGroups: List<Recipe>,
) {
    /**
     * One titled group of utterances for a single languageCode.
     */
    data class Recipe(
        val title: String,
        val utterances: List<Command>,
        val languageCode: String,
        val tpo: String,
    )

    /**
     * Utterance text with its own id and a separate order value.
     */
    data class Command(
        val id: Int,
        val utterance: String,
        val order: Int
    )
}
