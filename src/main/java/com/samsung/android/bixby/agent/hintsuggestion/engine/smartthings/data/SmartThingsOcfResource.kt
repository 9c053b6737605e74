/*
 * Gson model of one OCF resource: its href and the voice intents it offers.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data

import com.google.gson.annotations.SerializedName

data class SmartThingsOcfResource(
    @SerializedName("voiceIntents") val voiceIntents: List<SmartThingsVoiceIntent>,
    @SerializedName("href") val href: String
)
