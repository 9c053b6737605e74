/*
 * Describes one request: where to look (uri, domain, target core types), what to match (query,
 * optional range, limit), and which function and slots apply, along with the utterance and prompt.
 */
package com.samsung.android.bixby.grounding.controller.requestAnalizer.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The operation property maps to the JSON key operator; function and slots also appear inside
 * functionInfo.
 */
data class Request(
    @Keep
    var uri: String,
    @Keep
    var domain: kotlin.collections.MutableList<String>?,
    @Keep
    var targetCoreTypes: kotlin.collections.MutableList<String>?,
    @Keep
    var query: Query,
    @Keep
    var searchType: String,
    @Keep
    @SerializedName("operator")
    var operation: String,
    @Keep
    var limit: Int,
    @Keep
    var range: Range?,
    @Keep
    var functionInfo: FunctionInfo,
    @Keep
    var function: BixbyFunction,
    @Keep
    var slots: MutableList<Slot>,
    @Keep
    var utterance: String,
    @Keep
    var prompt: String
)
