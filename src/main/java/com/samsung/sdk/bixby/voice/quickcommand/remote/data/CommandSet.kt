package com.samsung.sdk.bixby.voice.quickcommand.remote.data

import kotlinx.serialization.Serializable

/**
 * Represents a command with its capsule id and its order.
 */
@Serializable
data class CommandSet(
    val command: String,
    val capsuleId: String,
    val commandOrder: Int
)
