package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import io.reactivex.rxjava3.core.Observable;

import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetResponse;

import xt.O_2;

/*
 * Contract for remote repository
 */
public interface ResetRemoteRepositoryContract {

    /**
     * Requests the reset for the signed-in user.
     */
    Observable<ResetResponse> requestReset(O_2 serviceLocator);

    /**
     * Requests the reset URL for the same user.
     */
    Observable<ResetResponse> requestResetUrl(O_2 serviceLocator);
}
