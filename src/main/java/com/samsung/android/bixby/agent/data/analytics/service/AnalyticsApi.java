/*
 * Retrofit declaration of the log upload call: a POST that carries tracking id, timestamp,
 * signature and type as query parameters and the payload as a raw request body.
 */
package com.samsung.android.bixby.agent.data.analytics.service;

import io.reactivex.Completable;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AnalyticsApi {

    @POST("/v1/logs/stream")
    Completable postLogs(
            @Query("tid") String trackingId,
            @Query("ts") String timestamp,
            @Query("hc") String signature,
            @Query("type") String type,
            @retrofit2.http.Body RequestBody body);
}
