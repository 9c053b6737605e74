package com.samsung.android.bixby.agent.data.reset;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetResponse;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.HttpExceptionHandler;
import com.samsung.android.bixby.agent.data.reset.api.ResetApi;

import f.d.g0.j_2;
import f.d.l0.a;
import f.d.q;
import f.d.u;

import java.util.Optional;

import m.n;

public class ResetRemoteDataSource implements ResetRemoteSource {

    private static volatile ResetRemoteDataSource instance;
    /**
     * Every remote error is passed to handleHttpException and then replaced by a plain Throwable
     * that keeps only the message. A null error becomes "Remote call error".
     */
    private j_2<Throwable, u<? extends ResetResponse>> errorHandler = t -> {
        HttpExceptionHandler.handleHttpException(t, ResetResponse.class);
        return q.N(new Throwable(t != null ? t.getMessage() : "Remote call error"));
    };

    public static synchronized ResetRemoteDataSource getInstance() {
        if (instance == null) {
            instance = new ResetRemoteDataSource();
        }
        return instance;
    }

    /**
     * isGetUrl selects the call: true fetches the reset URL, false requests the reset. Both paths
     * end in errorHandler.
     */
    private q<ResetResponse> fetchResetResponse(n retrofit, boolean isGetUrl) {
        // With no account the call fails with "No account" before any API instance is built.
        if (!SaHelper.isAccountAvailable()) {
            return q.N(new Throwable("No account"));
        }

        ResetApi resetApi = retrofit.d(ResetApi.class);

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            // Account info not available yet: wait for the account observable, then read it again
            return resolveUserId(userId -> {
                LogModule.Repository.info("ResetRemoteDataSource", "deleteReset");
                // Account info is read again rather than taking the userId argument, and a null
                // result fails with "Invalid userId".
                return Optional.ofNullable(SaHelper.getSaInfo())
                        .map(info -> resetApi.deleteReset(info.getUserId()))
                        .orElseGet(() -> q.N(new Throwable("Invalid userId")));
            })
                    .G0(a.c())
                    .t0(errorHandler);
        }

        return q.w(() -> {
            if (isGetUrl) {
                LogModule.Repository.info("ResetRemoteDataSource", "getResetUrl");
                return resetApi.getResetUrl(saInfo.getUserId());
            } else {
                LogModule.Repository.info("ResetRemoteDataSource", "deleteReset");
                return resetApi.deleteReset(saInfo.getUserId());
            }
        })
                .G0(a.c())
                .t0(errorHandler);
    }

    /**
     * The mapper receives the value emitted by requestSaTokenObservable for each emission.
     */
    private q<ResetResponse> resolveUserId(j_2<String, q<ResetResponse>> mapper) {
        return SaHelper.requestSaTokenObservable().S(mapper);
    }

    @Override
    public q<ResetResponse> requestResetUrl(n retrofit) {
        LogModule.Repository.info("ResetRemoteDataSource", "requestResetUrl");
        return fetchResetResponse(retrofit, true);
    }

    @Override
    public q<ResetResponse> requestReset(n retrofit) {
        LogModule.Repository.info("ResetRemoteDataSource", "requestReset");
        return fetchResetResponse(retrofit, false);
    }
}
