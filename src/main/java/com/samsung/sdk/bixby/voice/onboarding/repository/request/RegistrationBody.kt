/*
 * Serializable registration request body holding a decided country code, a language code and a
 * list of AgreedTnc entries, where each field defaults to null when not given.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.request

import com.samsung.sdk.bixby.voice.onboarding.repository.vo.AgreedTnc
import kotlinx.serialization.Serializable

@Serializable
internal data class RegistrationBody(
    val decidedCountryCode: String? = null,
    val languageCode: String? = null,
    val tncList: List<AgreedTnc>? = null,
)
