/*
 * Declares a Retrofit endpoint that posts a batch of context objects, each tagged with an ID and
 * schema version, under a service name and optional timezone, and reads back a boolean result.
 */
package com.samsung.android.bixby.agent.core.ext.context.remote

import androidx.annotation.Keep

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface RemoteUcsSyncApi {
    /**
     * A path starting with a slash resolves from the base URL's host root and drops any base path;
     * headers are supplied per call.
     */
    @POST("/ucs/v1/contexts")
    suspend fun updateContexts(
        @HeaderMap headers: Map<String, String>,
        @Body body: ContextUpdateRequestBody
    ): Response

    @Keep
    data class Context(
        val context: JsonObject,
        val contextId: String,
        val schema: String,
        val schemaVer: String
    )

    @Keep
    data class ContextUpdateRequestBody(
        val contexts: List<Context>,
        val serviceName: String,
        val timezone: String?
    )

    /**
     * The reply body needs a result field for this type to carry the outcome.
     */
    @Keep
    data class Response(
        val result: Boolean
    )
}
