/*
 * Defines how the repository makes reset requests; the caller supplies the Retrofit client to use.
 */
package com.samsung.android.bixby.agent.data.reset;

import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetResponse;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public interface ResetRemoteSource {
    Observable<ResetResponse> requestResetUrl(Retrofit retrofit);

    Observable<ResetResponse> requestReset(Retrofit retrofit);
}
