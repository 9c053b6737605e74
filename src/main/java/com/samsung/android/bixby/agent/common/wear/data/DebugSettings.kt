/*
 * Gson-mapped debug options: a list of endpoints, the current endpoint, a renderer version, a
 * country code and a test flag kept as a string.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

/**
 * The sqeAutoTest property maps to the JSON key supportSqeAutoTest.
 */
data class DebugSettings(
        @SerializedName("endPoints")
        val endPoints: List<EndPoint>? = emptyList(),
        @SerializedName("currentEndPoint")
        val currentEndPoint: EndPoint? = EndPoint(),
        @SerializedName("rendererVersion")
        val rendererVersion: String? = "",
        @SerializedName("countryCode")
        val countryCode: String? = "",
        @SerializedName("supportSqeAutoTest")
        val sqeAutoTest: String? = ""
)
