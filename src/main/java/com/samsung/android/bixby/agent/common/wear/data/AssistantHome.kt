/*
 * Carries twenty-one string values that Gson reads from JSON and that toBundle passes on as an
 * Android Bundle. Every field is a nullable string that defaults to empty. Each Bundle key matches
 * the field's JSON name, so a receiver reads values under the same keys the JSON uses.
 */
package com.samsung.android.bixby.agent.common.wear.data

import android.os.Bundle

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. A
 * JSON object missing a key therefore leaves that field as the empty string, while an explicit
 * JSON null gives null.
 */
data class AssistantHome(
    @SerializedName("serviceId")
    val serviceId: String? = "",
    @SerializedName("cc")
    val cc: String? = "",
    @SerializedName("mcc")
    val mcc: String? = "",
    @SerializedName("ccFromMcc")
    val ccFromMcc: String? = "",
    @SerializedName("deviceId")
    val deviceId: String? = "",
    @SerializedName("deviceModelName")
    val deviceModelName: String? = "",
    @SerializedName("deviceOsType")
    val deviceOsType: String? = "",
    @SerializedName("deviceOsVersion")
    val deviceOsVersion: String? = "",
    @SerializedName("deviceLanguageCode")
    val deviceLanguageCode: String? = "",
    @SerializedName("bixbyVersion")
    val bixbyVersion: String? = "",
    @SerializedName("bixbyLanguageCode")
    val bixbyLanguageCode: String? = "",
    @SerializedName("userId")
    val userId: String? = "",
    @SerializedName("accessToken")
    val accessToken: String? = "",
    @SerializedName("apiServerUrl")
    val apiServerUrl: String? = "",
    @SerializedName("authServerUrl")
    val authServerUrl: String? = "",
    @SerializedName("canTypeId")
    val canTypeId: String? = "",
    @SerializedName("csc")
    val csc: String? = "",
    @SerializedName("userType")
    val userType: String? = "",
    @SerializedName("deviceType")
    val deviceType: String? = "",
    @SerializedName("clientId")
    val clientId: String? = "",
    @SerializedName("countryIso")
    val cscIso: String? = ""
) {
    /**
     * Copies all 21 fields into a new Bundle with one putString per field. A null field is stored
     * as a null entry under its key, so getString on the result returns null rather than the empty
     * default.
     */
    fun toBundle(): Bundle {
        // Inside apply the receiver is the Bundle, so the this@AssistantHome label marks each
        // value as coming from this data class.
        return Bundle().apply {
            putString("serviceId", this@AssistantHome.serviceId)
            putString("cc", this@AssistantHome.cc)
            putString("mcc", this@AssistantHome.mcc)
            putString("ccFromMcc", this@AssistantHome.ccFromMcc)
            putString("deviceId", this@AssistantHome.deviceId)
            putString("deviceModelName", this@AssistantHome.deviceModelName)
            putString("deviceOsType", this@AssistantHome.deviceOsType)
            putString("deviceOsVersion", this@AssistantHome.deviceOsVersion)
            putString("deviceLanguageCode", this@AssistantHome.deviceLanguageCode)
            putString("bixbyVersion", this@AssistantHome.bixbyVersion)
            putString("bixbyLanguageCode", this@AssistantHome.bixbyLanguageCode)
            putString("userId", this@AssistantHome.userId)
            putString("accessToken", this@AssistantHome.accessToken)
            putString("apiServerUrl", this@AssistantHome.apiServerUrl)
            putString("authServerUrl", this@AssistantHome.authServerUrl)
            putString("canTypeId", this@AssistantHome.canTypeId)
            putString("csc", this@AssistantHome.csc)
            putString("userType", this@AssistantHome.userType)
            putString("deviceType", this@AssistantHome.deviceType)
            putString("clientId", this@AssistantHome.clientId)
            // The cscIso property is written under countryIso, matching its SerializedName, so
            // readers must use that key rather than the property name.
            putString("countryIso", this@AssistantHome.cscIso)
        }
    }
}
