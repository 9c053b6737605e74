/*
 * Checks and stores reset responses on the local side, turning each ResetResponse into a
 * Completable that either completes or fails. ResetRepository calls checkReset after a reset
 * request and storeResetUrl after a reset URL request.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import io.reactivex.rxjava3.core.Completable;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.utils.PrefUtils;
import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetDetail;
import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetResponse;


public class ResetLocalDataSource implements ResetLocalDataSourceContract {
    private static final String TAG = "ResetLocalDataSource";
    /**
     * Created lazily by getInstance; because creation is synchronized, every caller gets the same
     * object.
     */
    private static volatile ResetLocalDataSource INSTANCE;

    public static synchronized ResetLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ResetLocalDataSource();
        }
        return INSTANCE;
    }

    @Override
    public Completable checkReset(ResetResponse resetResponse) {
        LogBridge.debug(TAG, "checkReset");

        // Only a non-null response with a non-null result completes; anything else fails with
        // "ResetResponse data is null", so the caller's Completable fails too.
        if (resetResponse != null && resetResponse.getResult() != null) {
            LogBridge.debug(TAG, "resultCode : " + resetResponse.getResult().getResultCode() + ", " + "Reset : " + resetResponse.getResult().getResultMessage());
            return Completable.complete();
        } else {
            Throwable throwable = new Throwable("ResetResponse data is null");
            return Completable.error(throwable);
        }
    }

    @Override
    public Completable storeResetUrl(ResetResponse resetResponse) {
        LogBridge.debug(TAG, "storeResetUrl");

        // A URL is stored only when both the result and the detail are present; a response with a
        // result but no detail fails the same way as a null response.
        if (resetResponse != null &&
                resetResponse.getResult() != null &&
                resetResponse.getDetail() != null) {
            ResetDetail resetDetail = resetResponse.getDetail();
            if (resetDetail != null) {
                PrefUtils.saveString("reset_preference",
                        "reset_url", resetDetail.getUrl());
            }
            return Completable.complete();
        } else {
            Throwable throwable = new Throwable("ResetResponse data is null");
            return Completable.error(throwable);
        }
    }
}
