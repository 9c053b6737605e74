package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import Vp.b_2;

import logging.Logger2;

import com.samsung.android.bixby.companion.repository.common.utils.PrefUtils;
import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetDetail;
import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetResponse;

import eq.i_2;

public class ResetLocalDataSource implements ResetLocalDataSourceContract {
    private static final String TAG = "ResetLocalDataSource";
    private static volatile ResetLocalDataSource INSTANCE;

    /**
     * synchronized ensures at most one instance is ever created, even with concurrent first calls.
     */
    public static synchronized ResetLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ResetLocalDataSource();
        }
        return INSTANCE;
    }

    @Override
    public b_2 checkReset(ResetResponse resetResponse) {
        Logger2.d(TAG, "checkReset");

        // Any response with a non-null result counts as success, whatever its result code; a null
        // response or null result gives the error instead.
        if (resetResponse != null && resetResponse.getResult() != null) {
            Logger2.d(TAG, "resultCode : " + resetResponse.getResult().getResultCode() + ", " + "Reset : " + resetResponse.getResult().getResultMessage());
            return i_2.a;
        } else {
            Throwable throwable = new Throwable("ResetResponse data is null");
            return b_2.j(throwable);
        }
    }

    @Override
    public b_2 storeResetUrl(ResetResponse resetResponse) {
        Logger2.d(TAG, "storeResetUrl");

        // The URL is saved as reset_url in reset_preference only when response, result and detail
        // are all non-null; otherwise nothing is written and the error is returned.
        if (resetResponse != null &&
                resetResponse.getResult() != null &&
                resetResponse.getDetail() != null) {
            ResetDetail resetDetail = resetResponse.getDetail();
            if (resetDetail != null) {
                PrefUtils.saveString("reset_preference",
                        "reset_url", resetDetail.getUrl());
            }
            return i_2.a;
        } else {
            Throwable throwable = new Throwable("ResetResponse data is null");
            return b_2.j(throwable);
        }
    }
}
