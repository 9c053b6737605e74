/*
 * Immutable category record with an id, a title and display entries for each language.
 */
package com.samsung.sdk.bixby.voice.quickcommand.remote.data

data class RecipeCategory(
    val id: String,
    val displayInfo: List<CategoryData>,
    val title: String
) {

    /**
     * Name and description for the language given by languageCode.
     */
    data class CategoryData(
        val name: String,
        val description: String,
        val languageCode: String
    )
}
