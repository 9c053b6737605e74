/*
 * Wraps a list of conversation hints; the list itself may be null.
 */
package com.samsung.android.bixby.agent.capsulehint.repository.vo

data class ConversationHintList(
    val hints: List<ConversationHint>?
)
