/*
 * Handles the local half of the reset flow: it takes a response from the remote call and either
 * stores the reset URL or logs the reset result. Each method returns an error Completable when a
 * required part of the response is missing. That error ends the ResetRepository chain that called
 * it.
 */
package com.samsung.android.bixby.agent.data.reset;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetDetail;
import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetResponse;

import io.reactivex.Completable;

public class ResetLocalDataSource implements ResetLocalSource {

    private static volatile ResetLocalDataSource instance;

    /**
     * Creates one shared instance on first use; synchronized so two threads cannot each build one.
     */
    public static synchronized ResetLocalDataSource getInstance() {
        if (instance == null) {
            instance = new ResetLocalDataSource();
        }
        return instance;
    }

    @Override
    public Completable storeResetUrl(ResetResponse response) {
        LogModule.Repository.info("ResetLocalDataSource", "storeResetUrl");

        if (response == null || response.getResult() == null || response.getDetail() == null) {
            return Completable.error(new Throwable("ResetResponse data is null"));
        }

        ResetDetail detail = response.getDetail();

        if (detail != null) {
            ProvisionDataManager.setResetUrl(detail.getUrl());
        }

        return Completable.complete();
    }

    @Override
    public Completable checkReset(ResetResponse response) {
        LogModule.Repository.info("ResetLocalDataSource", "checkReset");

        if (response == null || response.getResult() == null) {
            return Completable.error(new Throwable("ResetResponse data is null"));
        }

        LogModule.Repository.info("ResetLocalDataSource", "resultCode : " + response.getResult().getResultCode() + ", Reset : " + response.getResult().getResultMessage());

        return Completable.complete();
    }
}
