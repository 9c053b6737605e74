/*
 * Holds one conversation hint: a card type, an utterance and a time range, each nullable.
 */
package com.samsung.android.bixby.agent.capsulehint.repository.vo

data class ConversationHint(
    val cardType: String?,
    val utterance: String?,
    val timeRange: TimeRange?
)
