/*
 * Models a JSON payload mapped by Gson: a version string, an id, lists of languages and speaking
 * styles, two nested agreement objects and four endpoint strings. The nested classes are plain
 * value holders with no logic.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor that Gson can use. Keys
 * absent from the JSON then keep these defaults, while an explicit JSON null still yields null.
 * The SerializedName keys fix the JSON names, so renaming a property leaves the JSON format
 * unchanged.
 */
data class Onboarding(
    @SerializedName("bixbyVoiceAppVersion")
    val bixbyVoiceAppVersion: String? = "",

    @SerializedName("saAppId")
    val saAppId: String? = "",

    @SerializedName("languages")
    val languages: List<Language>? = null,

    @SerializedName("speakingStyles")
    val speakingStyles: List<SpeakingStyle>? = null,

    @SerializedName("pp")
    val pp: PrivacyPolicy? = null,

    @SerializedName("pa")
    val pa: PersonalizationAgreementData? = null,

    @SerializedName("assistantHomeEndPoint")
    val assistantHomeEndPoint: String? = null,

    @SerializedName("marketPlaceEndPoint")
    val marketPlaceEndPoint: String? = null,

    @SerializedName("provisioningEndPoint")
    val provisioningEndPoint: String? = null,

    @SerializedName("conversationEndPoint")
    val conversationEndPoint: String? = null,
) {
    /**
     * Strings here default to an empty string, but a JSON null still makes them null, so readers
     * must handle both cases.
     */
    data class Language(
        @SerializedName("languageCode")
        val languageCode: String? = "",

        @SerializedName("languageDisplayName")
        val languageDisplayName: String? = "",
    )

    data class SpeakingStyle(
        @SerializedName("imageUrl")
        val imageUrl: String? = "",

        @SerializedName("name")
        val name: String? = "",

        @SerializedName("previewSampleText")
        val previewSampleText: String? = "",

        @SerializedName("serverProfile")
        val serverProfile: String? = "",

        @SerializedName("serverLocale")
        val serverLocale: String? = "",

        @SerializedName("defaultProfile")
        val defaultProfile: String? = "",

        @SerializedName("category")
        val category: String? = "",
    )

    data class PrivacyPolicy(
        @SerializedName("ppUrl")
        val ppUrl: String? = "",

        @SerializedName("ppTitle")
        val ppTitle: String? = "",

        @SerializedName("ppType")
        val ppType: String? = "",

        @SerializedName("ppVersion")
        val ppVersion: String? = "",

        @SerializedName("ppCode")
        val ppCode: String? = "",
    )

    data class PersonalizationAgreementData(
        @SerializedName("paUserVersion")
        val paUserVersion: String? = "",
    )
}
