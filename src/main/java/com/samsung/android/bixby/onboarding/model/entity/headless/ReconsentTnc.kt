/*
 * Gson mapping of one terms entry, with each field read from the JSON key of the same name. Keys
 * that are absent come out as null, 0 or false, which match the declared defaults.
 */
package com.samsung.android.bixby.onboarding.model.entity.headless

import com.google.gson.annotations.SerializedName

data class ReconsentTnc(
    @field:SerializedName("type") val type: String?,
    @field:SerializedName("clientPresentType") val clientPresentType: String? = null,
    @field:SerializedName("version") val version: String? = null,
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("updateTime") val updateTime: Long = 0L,
    @field:SerializedName("isOptional") val isOptional: Boolean = false,
    @field:SerializedName("isAgreed") val isAgreed: Boolean = false
)
