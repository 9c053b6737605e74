/*
 * Serializable value linking a server locale to its profile names; neither field has a default, so
 * both must be present.
 */
package com.samsung.sdk.bixby.voice.settings.repository.memberrepository.vo.settings

import kotlinx.serialization.Serializable

@Serializable
data class CompanionVoiceStyle(
    val serverLocale: String,
    val serverProfiles: List<String>
)
