/*
 * Carries a voice intent read by Gson: capability and action are declared non-null strings, while
 * enumeration, method, parameter, score and hints are nullable.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data

import com.google.gson.annotations.SerializedName

data class SmartThingsVoiceIntent(
    @SerializedName("capability") val capability: String,
    @SerializedName("action") val action: String,
    @SerializedName("enumeration") val enumeration: String?,
    @SerializedName("method") val method: String?,
    @SerializedName("parameter") val parameter: SmartThingsParameter?,
    @SerializedName("score") val score: Float?,
    @SerializedName("hints") val hints: List<String>?,
)
