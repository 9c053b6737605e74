/*
 * Declares the Retrofit endpoints for debug mode. One fetches the offered endpoint sets and the
 * other checks a key for a user; both return the raw body, which callers read themselves.
 */
package com.samsung.android.bixby.agent.data.common.configuration;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DebugModeApi {

    @GET("provisioning/api/v3/endpoints/debugmode")
    Call<ResponseBody> getDebugEndpoints();

    @GET("member/api/v1/users/{userId}/debugmode")
    Call<ResponseBody> checkDebugMode(@Path("userId") String userId, @Query("key") String key);
}
