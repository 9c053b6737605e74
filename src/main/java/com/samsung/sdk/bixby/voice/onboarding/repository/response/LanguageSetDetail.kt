/*
 * Holds deserialized language sets keyed by user-type string and answers one user type's Bixby
 * language or TTS lookup through a shared private lookup; a null map, unknown key or missing list
 * each yield null, not an empty list.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import com.samsung.sdk.bixby.voice.onboarding.repository.vo.BixbyLanguage
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.OnDeviceBixby.Tts
import kotlinx.serialization.Serializable

/**
 * Language sets keyed by user type.
 */
@Serializable
data class LanguageSetDetail(
    private val superSet: Map<String, LanguageSet>? = null,
) {

    private fun getLanguageSet(userType: String): LanguageSet? {
        return superSet?.get(userType)
    }

    fun getLanguage(userType: String): List<BixbyLanguage>? {
        return getLanguageSet(userType)?.bixbyLanguage
    }

    fun getTts(userType: String): List<Tts>? {
        return getLanguageSet(userType)?.tts
    }

    /**
     * Both lists default to null, so a set lacking either field still deserializes.
     */
    @Serializable
    class LanguageSet(
        val bixbyLanguage: List<BixbyLanguage>? = null,
        val tts: List<Tts>? = null,
    )
}
