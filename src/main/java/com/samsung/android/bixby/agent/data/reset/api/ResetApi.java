/*
 * Declares the two reset endpoints; both put the user id into the path and return the server's
 * ResetResponse.
 */
package com.samsung.android.bixby.agent.data.reset.api;

import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetResponse;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ResetApi {
    /**
     * Returns the response whose detail holds the URL that storeResetUrl saves.
     */
    @GET("/member/api/v1/users/{userId}/reset/url")
    Observable<ResetResponse> getResetUrl(@Path("userId") String userId);

    /**
     * Sent to the server at the stored reset URL, not the default member server.
     */
    @DELETE("/member/api/v1/users/{userId}/reset")
    Observable<ResetResponse> deleteReset(@Path("userId") String userId);
}
