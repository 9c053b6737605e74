/*
 * Describes the two member API calls for Retrofit; the userId argument fills {userId}, so "u1"
 * gives DELETE /member/api/v1/users/u1/reset.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.reset.remote;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Observable;

import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetResponse;

public interface ResetRemoteService {

    @DELETE("/member/api/v1/users/{userId}/reset")
    Observable<ResetResponse> deleteReset(@Path("userId") String userId);

    @GET("/member/api/v1/users/{userId}/reset/url")
    Observable<ResetResponse> getResetUrl(@Path("userId") String userId);
}
