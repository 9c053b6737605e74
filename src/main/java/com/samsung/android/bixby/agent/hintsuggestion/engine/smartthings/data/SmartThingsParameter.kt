/*
 * Gson model of a parameter: a type string and a nested SmartThingsProperties object.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data

import com.google.gson.annotations.SerializedName

data class SmartThingsParameter(
    @SerializedName("type") val type: String,
    @SerializedName("properties") val properties: SmartThingsProperties
)
