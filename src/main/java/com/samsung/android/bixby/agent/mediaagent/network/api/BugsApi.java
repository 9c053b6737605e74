/*
 * Retrofit endpoint declarations for the Bugs service: one call fetches a track's streaming URL
 * and another reports a charging log for a track. Each returns a Single wrapping the raw Response,
 * so non-2xx statuses arrive as values and only transport failures become errors.
 */
package com.samsung.android.bixby.agent.mediaagent.network.api;

import com.samsung.android.bixby.agent.mediaagent.connection.data.bugs.BugsChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.bugs.BugsStreamingUrlResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BugsApi {

    /**
     * A query argument passed as null is left out of the URL rather than sent empty.
     */
    @GET("/1/tracks/{trackId}/external/listen")
    Single<Response<BugsStreamingUrlResponse>> fetchStreamingUrl(
            @Path("trackId") String trackId,
            @Query("device_id") String deviceId,
            @Query("client_id") String clientId,
            @Query("client_nm") String clientName,
            @Query("right") String rightMode);

    @GET("/1/tracks/{trackId}/external/log")
    Single<Response<BugsChargingLogResponse>> fetchChargingLog(
            @Path("trackId") String trackId,
            @Query("log_key") String logKey,
            @Query("client_id") String clientId,
            @Query("client_nm") String clientName,
            @Query("play_len") String playLength,
            @Query("deviceModel") String deviceModel);
}
