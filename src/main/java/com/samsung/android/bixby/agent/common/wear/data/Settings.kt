/*
 * Holds settings exchanged as JSON through Gson; each JSON key equals its property name, and all
 * five values are nullable Strings that default to empty.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

data class Settings(@SerializedName("language") val language: String? = "",
                    @SerializedName("speakingStyle") val speakingStyle: String? = "",
                    @SerializedName("tormeVan") val tormeVan: String? = "",
                    @SerializedName("voiceResponse") val voiceResponse: String? = "",
                    @SerializedName("speakSeamlessly") val speakSeamlessly: String? = "")
