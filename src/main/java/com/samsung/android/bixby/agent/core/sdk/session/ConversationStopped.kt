package com.samsung.android.bixby.agent.core.sdk.session

/**
 * This class represents a [SessionEvent] that indicates that the current conversation
 * has stopped.
 */
data object ConversationStopped: SessionEvent
