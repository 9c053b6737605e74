/*
 * Retrofit endpoints for the FLO service: a play-permission check, a per-track streaming URL
 * lookup and a POST reporting that a track was listened to. Responses stay wrapped in Response, so
 * callers inspect status codes themselves.
 */
package com.samsung.android.bixby.agent.mediaagent.network.api;

import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloPermissionResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloStreamingUrlResponse;

import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FloApi {

    @GET("/bixby/v1/permission/play")
    Single<Response<FloPermissionResponse>> fetchPermission();

    /**
     * The path segment takes trackId, while the query parameter of the same name carries
     * trackList; the boolean goes out as true or false.
     */
    @GET("/bixby/v1/tracks/{trackId}/url")
    Single<Response<FloStreamingUrlResponse>> fetchStreamingUrl(
            @Path("trackId") String trackId,
            @Query("trackId") String trackList,
            @Query("bitrate") String bitrate,
            @Query("interceptPermission") boolean flag);

    @POST("/bixby/v1/tracks/{trackId}/listened")
    Single<Response<FloChargingLogResponse>> postChargingLog(
            @Path("trackId") String trackId,
            @retrofit2.http.Body RequestBody flacRequest);
}
