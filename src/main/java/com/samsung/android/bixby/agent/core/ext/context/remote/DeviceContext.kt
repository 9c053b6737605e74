/*
 * Holds a prior goal ID and mode flags, with defaults for the flags and location, and serializes
 * them to JSON before overlaying entries from a caller-supplied object.
 */
package com.samsung.android.bixby.agent.core.ext.context.remote

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.JsonObject

@Keep
data class DeviceContext(
    val priorGoalId: String,
    val isWakeuplessCommandMode: Boolean = false,
    val isDockingState: Boolean = false,
    val homeHubLocationId: String = ""
) {
    fun toJsonObject(deviceContext: JsonObject): JsonObject {
        val jsonObject = Gson().toJsonTree(this) as JsonObject
        // Added entries replace same-named keys, so the caller's object wins over fields such as
        // priorGoalId; an empty object leaves the tree unchanged.
        for ((key, value) in deviceContext.entrySet()) {
            jsonObject.add(key, value)
        }
        return jsonObject
    }
}
