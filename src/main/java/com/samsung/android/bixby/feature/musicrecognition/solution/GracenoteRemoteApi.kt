/*
 * Declares a Retrofit service with two suspending POST calls to one XML web API path. It also
 * holds the nested classes that a converter fills from each reply: an outer wrapper holding a
 * response element, which carries a status and optional details.
 */
package com.samsung.android.bixby.feature.musicrecognition.solution

import okhttp3.RequestBody
import androidx.annotation.Keep
import retrofit2.http.Body
import retrofit2.http.POST

interface GracenoteRemoteApi {
    /**
     * Both calls share this path, so the two methods differ only in the response type they
     * declare.
     */
    @POST("/webapi/xml/1.0/")
    suspend fun recognize(@Body unused: RequestBody): RecognitionResponses
    @POST("/webapi/xml/1.0/")
    suspend fun register(@Body unused: RequestBody): RegistrationResponses

    // ---------------------------------------------------------------------
    // Network Responses
    // ---------------------------------------------------------------------
    @Keep
    data class RecognitionResponses(val response: RecognitionResponse)
    @Keep
    data class RegistrationResponses(val response: RegistrationResponse)

    // ---------------------------------------------------------------------
    // Network Response Elements
    // ---------------------------------------------------------------------
    @Keep
    data class RecognitionResponse(val status: String, val album: Album?)

    /**
     * Only status is required; user, like the album details below, may be absent and must be
     * null-checked.
     */
    @Keep
    data class RegistrationResponse(val status: String, val user: String?)

    // ---------------------------------------------------------------------
    // Network Response Details
    // ---------------------------------------------------------------------
    @Keep
    data class Album(val artist: String?, val title: String?, val track: Track?, val url: Url?)

    @Keep
    data class Track(val title: String?, val artist: String?)

    @Keep
    data class Url(val content: String)
}
