/*
 * Models one agreed terms record for kotlinx serialization, optionally carrying a legal
 * representative.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

import kotlinx.serialization.Serializable

/**
 * All constructor fields have defaults, so decoding tolerates missing keys.
 */
@Serializable
internal data class AgreedTnc(
    val clientPresentType: String? = null,
    val code: String? = null,
    var version: String? = null,
    val legalRep: LegalRep? = null,
    val isAgreed: Boolean = false,
) {

    // Serialized, but not part of equals/hashCode/copy
    var serviceId: String? = null

    /**
     * These fields have no defaults, so a legalRep missing any of them fails decoding.
     */
    @Serializable
    internal data class LegalRep(
        val name: String,
        val birthdate: String,
        val ci: String,
        val userBirthdate: String,
        val tokenIssuedDate: String
    )
}
