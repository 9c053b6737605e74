/*
 * Holds one agreement record and its per-device entries as serializable classes; every property
 * has a default, so decoding still works when a field is missing.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

/**
 * Only isAgreed and version are var, so they can change after decoding.
 */
@kotlinx.serialization.Serializable
data class UserAgreedTnc(
    val type: String = "",
    val clientPresentType: String = "",
    val code: String = "",
    var isAgreed: Boolean = false,
    var version: String = "",
    val modifiedDt: Long = 0,
    val scope: String = "",
    val devices: List<Device> = listOf(),
    val isLegalRepAgreed: Boolean = false,
) {
    /**
     * Must be serializable itself, because the record's devices list holds it.
     */
    @kotlinx.serialization.Serializable
    data class Device(
        val serviceId: String = "",
        val version: String = "",
        val isAgreed: Boolean = false,
        val modifiedDt: Long = 0,
    )
}
