/*
 * Answers a debug summary request. It collects the summary items and errors held by
 * SummaryData.INSTANCE and three endpoint URLs, packs them into a SummaryInfo, and sends its Gson
 * JSON to the requesting node. The two list getters change types by a JSON round trip: the source
 * objects are serialized, then parsed back as lists of the wear data classes. Only fields whose
 * JSON names match are carried over. Data-map requests do nothing.
 */
package com.samsung.android.bixby.agent.common.wear.handler

import android.content.Context

import com.google.android.gms.wearable.DataMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.log.summary.SummaryData
import com.samsung.android.bixby.agent.common.util.EndpointUtils
import com.samsung.android.bixby.agent.common.wear.data.ErrorItem
import com.samsung.android.bixby.agent.common.wear.data.SummaryInfo
import com.samsung.android.bixby.agent.common.wear.data.SummaryItem

class GetSummaryHandler(context: Context) : BaseDataLayerHandler(context) {
    override suspend fun handleMessageRequest(nodeId: String, payload: String) {
        Log.Common.i("DataLayerHandler", "handleMessage")
        val summaryInfo = Gson().toJson(
            SummaryInfo(
                getSummaryData(),
                getErrorData(),
                getSlackWebHookDevUrl(),
                getSlackWebHookUrl(),
                getSlackFileUploadUrl()
            )
        )
        sendMessage(nodeId, "/bixby/bixbyvoice/debugSettings/summary/POST", summaryInfo)
    }

    override suspend fun handleRequest(dataMap: DataMap) {

    }

    fun getSummaryData(): List<SummaryItem> {
        val summaryItemString = Gson().toJson(SummaryData.INSTANCE.getSummaryData())
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise lose. Gson therefore builds SummaryItem objects rather than generic maps.
        val listType = object : TypeToken<List<SummaryItem?>?>() {}.type
        return gson.fromJson(summaryItemString, listType)
    }

    fun getErrorData(): List<ErrorItem> {
        val errorItemString = Gson().toJson(SummaryData.INSTANCE.getErrors())
        val gson = Gson()
        // Same round trip as getSummaryData, with ErrorItem as the target element type.
        val listType = object : TypeToken<List<ErrorItem?>?>() {}.type
        return gson.fromJson(errorItemString, listType)
    }

    fun getSlackWebHookDevUrl(): String {
        // The three URL getters pass a fixed farm name, so unlike GetOnboardingHandler.getEndPoint
        // they do not follow the debug_server_pointing setting.
        return EndpointUtils.getEndpoint("", "slack_hook_dev_url")
    }

    fun getSlackWebHookUrl(): String {
        return EndpointUtils.getEndpoint("", "slack_hook_url")
    }

    fun getSlackFileUploadUrl(): String {
        return EndpointUtils.getEndpoint("", "slack_upload_url")
    }
}
