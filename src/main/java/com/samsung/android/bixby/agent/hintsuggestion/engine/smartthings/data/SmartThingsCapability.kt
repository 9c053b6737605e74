/*
 * Gson model of one device capability: the capability and component names together with the voice
 * intents that capability offers.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data

import com.google.gson.annotations.SerializedName

data class SmartThingsCapability(
    @SerializedName("voiceIntents") val voiceIntents: List<SmartThingsVoiceIntent>,
    @SerializedName("capability") val capability: String,
    @SerializedName("component") val component: String
)
