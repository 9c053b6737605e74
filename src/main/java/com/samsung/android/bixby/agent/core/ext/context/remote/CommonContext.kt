/*
 * Bundles device and service identifiers with a raw device-state object and turns them into a Gson
 * JSON tree.
 */
package com.samsung.android.bixby.agent.core.ext.context.remote

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.JsonObject

@Keep
data class CommonContext(
    val svcId: String,
    val deviceModel: String,
    val deviceName: String,
    val storeCountry: String,
    val productCode: String,
    val smartThingsDeviceId: String,
    val deviceState: JsonObject
) {
    fun toJsonObject(): JsonObject {
        // Gson reflects over the fields, so each JSON key matches a property name, and the cast
        // holds because a data class serializes to an object.
        return Gson().toJsonTree(this) as JsonObject
    }
}
