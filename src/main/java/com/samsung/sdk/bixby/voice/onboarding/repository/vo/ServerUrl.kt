/*
 * Serializable record pairing a server name with its URL and isCore2 flag.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.Serializable

/**
 * Defaults make every field optional when decoding.
 */
@Serializable
data class ServerUrl(
    val serverName : String = "",
    val url : String = "",
    val isCore2 : Boolean = false
)
