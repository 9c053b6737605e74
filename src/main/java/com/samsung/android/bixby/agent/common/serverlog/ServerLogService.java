/*
 * A Retrofit interface that POSTs a log map as the request body, with headers chosen per call, and
 * returns a Completable for the request.
 */
package com.samsung.android.bixby.agent.common.serverlog;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import java.util.Map;

public interface ServerLogService {
    @POST("v1/trend/bixby/log")
    Completable sendLog(@HeaderMap Map<String, String> headers,
                       @Body Map<String, Object> requestBody);
}
