package com.samsung.sdk.bixby.voice.settings.repository.common.vo.linkaccount

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class CpCapsuleAccountInfo(
    /**
     * Capsule ID
     */
    var capsuleId: String = "",

    /**
     * Application icon URL
     */
    var iconUrl: String = "",

    /**
     * Application service name
     */
    var displayName: String = ""
)
