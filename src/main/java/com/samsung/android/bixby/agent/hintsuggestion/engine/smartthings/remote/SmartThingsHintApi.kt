/*
 * Retrofit service that fetches SmartThings device hints using headers the caller supplies. Gson
 * maps the response body into HintResponse, whose optional data wraps the list of target device
 * hints.
 */
package com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.remote

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data.SmartThingsDeviceHint

import retrofit2.http.GET
import retrofit2.Response
import retrofit2.http.HeaderMap

/**
 * API for the SmartThings hint service.
 */
interface SmartThingsHintApi {

    /**
     * eTag is read from the JSON key "ETag". Both data and eTag may be null, so callers must check
     * them before use.
     */
    @Keep
    data class HintResponse(
        val code: Int,
        val message: String,
        val data: HintResponseData?,
        @field:SerializedName("ETag") val eTag: String?
    )

    @Keep
    data class HintResponseData(
        val targets: List<SmartThingsDeviceHint>
    )

    /**
     * Fetches device hints.
     */
    @GET("/hints/hints/devices/")
    suspend fun getDeviceHints(
        @HeaderMap headers: Map<String, String>
    ): Response<HintResponse>

}
