package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import Vp.b_2;

import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetResponse;

/*
    * Contract for local data source
    */
public interface ResetLocalDataSourceContract {

    /**
     * Checks a reset response without storing anything.
     */
    b_2 checkReset(ResetResponse resetResponse);

    /**
     * Persists the reset URL carried in the response detail.
     */
    b_2 storeResetUrl(ResetResponse resetResponse);
}
