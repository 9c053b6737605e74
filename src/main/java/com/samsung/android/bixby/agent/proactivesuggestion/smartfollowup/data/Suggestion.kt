/*
 * Models a suggestion response: a code and a message, with optional data. The data holds an id, an
 * expiry time and a list of typed items, and each item carries an intent string.
 */
package com.samsung.android.bixby.agent.proactivesuggestion.smartfollowup.data

data class Suggestion(
    val code: Int,
    val message: String,
    val data: SuggestionData?
) {
    data class SuggestionData(
        val suggestionId: String,
        val expiresAt: Long,
        val items: List<SuggestionItem>
    )

    data class SuggestionItem(
        val type: String,
        val id: String,
        val data: SuggestionItemData
    )

    data class SuggestionItemData(
        val intent: String
    )
}
