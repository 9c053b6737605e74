package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import Vp.p_2;

import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetResponse;

import xt.O_2;

/*
 * Contract for remote repository
 */
public interface ResetRemoteRepositoryContract {

    /**
     * Requests the reset for the signed-in user.
     */
    p_2<ResetResponse> requestReset(O_2 serviceLocator);

    /**
     * Requests the reset URL for the same user.
     */
    p_2<ResetResponse> requestResetUrl(O_2 serviceLocator);
}
