/*
 * Holds summary and error lists plus three string fields for Gson; the lists default to empty yet
 * are nullable, so an explicit JSON null can still reach callers.
 */
package com.samsung.android.bixby.agent.common.wear.data

import com.google.gson.annotations.SerializedName

data class SummaryInfo(@SerializedName("summaryList") val summaryList: List<SummaryItem>? = emptyList(),
                       @SerializedName("errorList") val errorList: List<ErrorItem>? = emptyList(),
                       @SerializedName("devSlackHookUrl") val devSlackHookUrl: String? = "",
                       @SerializedName("slackHookUrl") val slackHookUrl: String? = "",
                       @SerializedName("slackUploadUrl") val slackUploadUrl: String? = "")
