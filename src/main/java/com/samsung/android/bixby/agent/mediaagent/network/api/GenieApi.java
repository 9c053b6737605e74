/*
 * Retrofit endpoints for the Genie service: one GET returns streaming data for a track, and two
 * POSTs send a charging log and a listening-history log. The caller builds each RequestBody, and
 * GenieHeaders adds a JSON Content-Type to every request. Results stay wrapped in Response so
 * status codes reach the caller.
 */
package com.samsung.android.bixby.agent.mediaagent.network.api;

import com.samsung.android.bixby.agent.mediaagent.connection.data.genie.GenieChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.genie.GenieHistoryLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.genie.GenieStreamingResponse;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GenieApi {

    /**
     * The path trackId and the song_id query value are passed separately by the caller.
     */
    @GET("/api/v1/tracks/{trackId}")
    Single<Response<GenieStreamingResponse>> fetchStreaming(
            @Path("trackId") String trackId,
            @Query("song_id") String songId,
            @Query("bitrate") String bitrate,
            @Query("itn") String itn);

    @POST("/api/v1/tracks")
    Single<Response<GenieChargingLogResponse>> postChargingLog(
            @retrofit2.http.Body RequestBody chargingRequestBody);

    @POST("/api/v1/me/stmlog")
    Single<Response<GenieHistoryLogResponse>> postHistoryLog(
            @retrofit2.http.Body RequestBody historyRequestBody);
}
