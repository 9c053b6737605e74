/*
 * TTS package name plus variants, read from JSON key "variant"; both nullable.
 */
package com.samsung.android.bixby.agent.app.capsule.vo

import com.google.gson.annotations.SerializedName

data class TtsPackage(
    val name: String?,
    @SerializedName("variant")
    var variants: List<String>?
)
