/*
 * Defines three nested debug message kinds: request metadata, a session-cleared signal, and a
 * timer-running flag.
 */
package com.samsung.android.bixby.agent.core.sdk.session

interface DebugMessage {
    data class Metadata(
        val conversationId: String,
        val priorRequestId: Long,
        val requestId: Long
    ): DebugMessage
    data object SessionCleared: DebugMessage
    data class RefreshTimer(val isRunning: Boolean): DebugMessage
}
