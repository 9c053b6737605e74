/*
 * Deserializable response model for a user's type and block status.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to defaults, and the JSON key blocked fills isBlocked.
 */
@Serializable
data class UserTypeDetail(
    val nextCallableTime: Int = 0,
    val userType: String? = null,
    @SerialName("blocked")
    val isBlocked: Boolean = false,
    val blockedBy: String? = null
)
