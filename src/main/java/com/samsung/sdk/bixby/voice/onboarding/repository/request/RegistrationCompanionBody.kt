/*
 * A serializable request body whose fields are all optional, so callers can build it with only the
 * values they have.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.request

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so the constructor needs no arguments.
 */
@Serializable
data class RegistrationCompanionBody(
    val bixbyCountryCode: String? = null,
    val bixbyDeviceSubtype: String? = null,
    val bixbyDeviceType: String? = null,
    val capabilities: List<String>? = null,
    val deviceName: String? = null,
    val fcmToken: String? = null,
    val sppRegId: String? = null,
    val uccVersion: Int? = null
)
