/*
 * Holds five string fields that Gson fills from the JSON keys unit, string, deltaValue, limit and
 * integer.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data

import com.google.gson.annotations.SerializedName

data class SmartThingsProperties(
    @SerializedName("unit") val unit: String,
    @SerializedName("string") val string: String,
    @SerializedName("deltaValue") val deltaValue: String,
    @SerializedName("limit") val limit: String,
    @SerializedName("integer") val integer: String
)
