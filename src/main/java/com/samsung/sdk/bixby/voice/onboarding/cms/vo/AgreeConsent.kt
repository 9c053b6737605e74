/*
 * Kotlinx-serializable value holder for device, region and user identifiers; every field is
 * nullable, defaulting to null.
 */
package com.samsung.sdk.bixby.voice.onboarding.cms.vo

import kotlinx.serialization.Serializable

@Serializable
data class AgreeConsent(
    val applicationRegion: String? = null,
    val deviceId: String? = null,
    val modelName: String? = null,
    val osVersion: String? = null,
    val agreementUserId: String? = null,
    val consentUserId: String? = null
)
