/*
 * Gathers three constructor strings and two later-set strings, which stay empty unless assigned,
 * for conversion into AgreedTnc.LegalRep.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.vo

internal class LegalGuardian(
    val name: String = "",
    val birthDate: String = "",
    val ci: String = ""
) {
    var minorBirthDate: String = ""
    var tokenIssuedDate: String = ""

    /**
     * Positional arguments; reordering them changes which LegalRep parameter each fills.
     */
    fun getLegalRep(): AgreedTnc.LegalRep {
        return AgreedTnc.LegalRep(
            name,
            birthDate,
            ci,
            minorBirthDate,
            tokenIssuedDate,
        )
    }
}
