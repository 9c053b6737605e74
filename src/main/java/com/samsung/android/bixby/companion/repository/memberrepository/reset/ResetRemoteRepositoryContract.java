/*
 * Declares the two remote calls; each takes an already built Retrofit client and returns the
 * server's ResetResponse as an Observable.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import io.reactivex.rxjava3.core.Observable;

import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetResponse;

import retrofit2.Retrofit;

/*
 * Contract for remote repository
 */
public interface ResetRemoteRepositoryContract {

    Observable<ResetResponse> requestReset(Retrofit serviceLocator);

    Observable<ResetResponse> requestResetUrl(Retrofit serviceLocator);
}
