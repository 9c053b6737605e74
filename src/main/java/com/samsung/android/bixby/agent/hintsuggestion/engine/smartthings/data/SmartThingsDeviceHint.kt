/*
 * Gson model of a device hint with its identity, names, location, room and connection time. Voice
 * intents reach it through two optional lists, capabilities and ocfResources, and each helper
 * flattens one of them.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data

import com.google.gson.annotations.SerializedName

data class SmartThingsDeviceHint(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("alias") val alias: String?,
    @SerializedName("type") val type: String,
    @SerializedName("typeName") val typeName: String?,
    @SerializedName("locationName") val locationName: String,
    @SerializedName("roomName") val roomName: String?,
    @SerializedName("capabilities") val capabilities: List<SmartThingsCapability>?,
    @SerializedName("ocfResources") val ocfResources: List<SmartThingsOcfResource>?,
    @SerializedName("connectedTime") var connectedTime: Long
) {
    /**
     * Concatenates every capability's voiceIntents, keeping capability order; returns null when
     * capabilities is null and an empty list when capabilities is empty.
     */
    fun getVoiceIntentListFromCapabilities(): List<SmartThingsVoiceIntent>? {
        return capabilities?.flatMap { capability -> capability.voiceIntents }
    }

    /**
     * Flattens ocfResources the same way, so a null ocfResources gives null.
     */
    fun getVoiceIntentListFromOcfResource(): List<SmartThingsVoiceIntent>? {
        return ocfResources?.flatMap { resource -> resource.voiceIntents }
    }
}
