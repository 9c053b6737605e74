/*
 * Retrofit endpoints for the Melon service, in two pairs: streaming-path lookups and streaming
 * logging. Each pair has an /oauth/ path and a plain path with identical parameters. Every call is
 * a GET with all values in the query string. Each result is a Single of the raw Response, so HTTP
 * error codes are delivered as values rather than as errors.
 */
package com.samsung.android.bixby.agent.mediaagent.network.api;

import com.samsung.android.bixby.agent.mediaagent.connection.data.melon.MelonChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.melon.MelonStreamingResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MelonApi {

    /**
     * Same query set as fetchStreamingPathAlt; only the path differs, so the caller picks which
     * one to hit.
     */
    @GET("/cds/delivery/alliance/oauth/streaming_path.json")
    Single<Response<MelonStreamingResponse>> fetchStreamingPath(
            @Query("cpId") String cpId,
            @Query("cpKey") String cpKey,
            @Query("cId") String cid,
            @Query("cType") String cType,
            @Query("metaType") String metaType,
            @Query("sessionId") String sessionId,
            @Query("bitrate") String bitrate,
            @Query("hlsYn") String hlsYn,
            @Query("hwKey") String hwKey,
            @Query("changeSt") String changeSt);

    @GET("/cds/delivery/alliance/streaming_path.json")
    Single<Response<MelonStreamingResponse>> fetchStreamingPathAlt(
            @Query("cpId") String cpId,
            @Query("cpKey") String cpKey,
            @Query("cId") String cid,
            @Query("cType") String cType,
            @Query("metaType") String metaType,
            @Query("sessionId") String sessionId,
            @Query("bitrate") String bitrate,
            @Query("hlsYn") String hlsYn,
            @Query("hwKey") String hwKey,
            @Query("changeSt") String changeSt);

    /**
     * Despite the post prefix, this is a GET: every logging value, loggingToken included, travels
     * in the query string. Arguments passed as null are omitted from the URL.
     */
    @GET("/cds/delivery/alliance/oauth/streaming_logging.json")
    Single<Response<MelonChargingLogResponse>> postStreamingLogging(
            @Query("cpId") String cpId,
            @Query("cpKey") String cpKey,
            @Query("v") String v,
            @Query("cId") String cid,
            @Query("cType") String cType,
            @Query("menuId") String menuId,
            @Query("bitrate") String bitrate,
            @Query("metaType") String metaType,
            @Query("locPl") String locPl,
            @Query("loggingToken") String loggingToken,
            @Query("hwKey") String hwKey);

    /**
     * Plain-path twin of postStreamingLogging, taking the same parameters in the same order.
     */
    @GET("/cds/delivery/alliance/streaming_logging.json")
    Single<Response<MelonChargingLogResponse>> postStreamingLog(
            @Query("cpId") String cpId,
            @Query("cpKey") String cpKey,
            @Query("v") String v,
            @Query("cId") String cid,
            @Query("cType") String cType,
            @Query("menuId") String menuId,
            @Query("bitrate") String bitrate,
            @Query("metaType") String metaType,
            @Query("locPl") String locPl,
            @Query("loggingToken") String loggingToken,
            @Query("hwKey") String hwKey);
}
