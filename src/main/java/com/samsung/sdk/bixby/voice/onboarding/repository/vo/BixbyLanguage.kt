/*
 * Serializable, open description of a language: its code, display name, default flag, and nullable
 * lists of country, carrier and model codes.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class BixbyLanguage {
    /**
     * In serialized form this flag uses the key defaultLanguage, and it is false when that key is
     * absent.
     */
    @SerialName("defaultLanguage")
    var isDefaultLanguage: Boolean = false

    /**
     * Locale language code
     * Example: en-US
     */
    var languageCode: String = ""

    /**
     * Display name for language.
     * Example: English (United States)
     */
    var languageDisplayName: String = ""

    var defaultTargetMobileCountryCodeList: List<String>? = null

    var allowedMobileCountryCodeList: List<String>? = null
    var allowedCarrierSalesCodeList: List<String>? = null

    var allowedDeviceModelNameList: List<String>? = null
}
