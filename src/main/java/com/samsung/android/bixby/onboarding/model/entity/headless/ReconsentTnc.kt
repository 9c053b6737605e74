package com.samsung.android.bixby.onboarding.model.entity.headless

import d.c.e.y.c_2

/**
 * Only type must be passed to the constructor. The other fields default to null, 0 or false.
 */
data class ReconsentTnc(
    @field:c_2("type") val type: String?,
    @field:c_2("clientPresentType") val clientPresentType: String? = null,
    @field:c_2("version") val version: String? = null,
    @field:c_2("code") val code: String? = null,
    @field:c_2("updateTime") val updateTime: Long = 0L,
    @field:c_2("isOptional") val isOptional: Boolean = false,
    @field:c_2("isAgreed") val isAgreed: Boolean = false
)
