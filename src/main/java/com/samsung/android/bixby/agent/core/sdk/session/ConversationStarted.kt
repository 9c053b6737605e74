package com.samsung.android.bixby.agent.core.sdk.session

/**
 * This class represents a [SessionEvent] that indicates a new conversation has
 * started.
 *
 * @property conversationId The ID of the newly started conversation.
 *
 */
class ConversationStarted(val conversationId: Long):
    SessionEvent
