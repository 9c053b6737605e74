package com.samsung.android.bixby.agent.data.memberrepository.push.registration;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.AccountProvider;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.data.memberrepository.push.registration.api.PushDeviceApi;
import com.samsung.android.bixby.agent.data.memberrepository.push.registration.response.PushDeviceResponse;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.HttpExceptionHandler;

import f.d.q;
import f.d.u;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Optional;

import retrofit2.Retrofit;

public class PushDeviceRemoteDataSourceImpl implements PushDeviceRemoteDataSource {
    private static final String TAG = "PushDeviceRemoteDataSource";
    /**
     * Shared by both requests. It passes the failure to HttpExceptionHandler, then re-emits it as
     * a plain Throwable carrying only the message; a null throwable becomes "Remote call error".
     */
    private Function<Throwable, u<? extends PushDeviceResponse>> errorHandler = throwable -> {
        HttpExceptionHandler.handleHttpException(throwable, PushDeviceResponse.class);
        return q.error(new Throwable(throwable != null ? throwable.getMessage() : "Remote call error"));
    };

    private static class InstanceHolder {
        private static final PushDeviceRemoteDataSourceImpl INSTANCE =
                new PushDeviceRemoteDataSourceImpl();
    }

    public static PushDeviceRemoteDataSourceImpl getInstance() {
        return PushDeviceRemoteDataSourceImpl.InstanceHolder.INSTANCE;
    }


    /**
     * Runs function with the access token from AccountProvider. Both callers ignore the token
     * value and read SaInfo again inside function.
     */
    private q<PushDeviceResponse> withSaToken(Function<String, q<PushDeviceResponse>> function) {
        return AccountProvider.getAccessToken().S(function);
    }


    /**
     * Sends the current push tokens to the server under the account's user id.
     */
    @Override
    public q<PushDeviceResponse> requestUpdatePushToken(Retrofit retrofit, Map<String, String> queryMap) {
        // Without an account no request is built and the caller gets an error.
        if (!AccountProvider.hasAccount()) {
            return q.error(new Throwable("No account"));
        }

        PushDeviceApi pushDeviceApi = retrofit.create(PushDeviceApi.class);
        SaInfo saInfo = AccountProvider.getSaInfo();

        if (saInfo == null) {
            // Account info is not loaded yet; obtain a token first, then read it again.
            return withSaToken(accessToken -> {
                LogModule.Repository.info(TAG, "requestUpdatePushToken");
                // SaInfo can still be null after the token call; that ends in an "Invalid userId"
                // error rather than a request without a user id.
                return Optional.ofNullable(AccountProvider.getSaInfo())
                        .map(info -> pushDeviceApi.updatePushToken(info.getUserId(), queryMap))
                        .orElseGet(() -> q.error(new Throwable("Invalid userId")));
            }).G0(Schedulers.c()).t0(errorHandler);
        } else {
            return q.w(() -> {
                LogModule.Repository.info(TAG, "requestUpdatePushToken");
                return pushDeviceApi.updatePushToken(saInfo.getUserId(), queryMap);
            }).G0(Schedulers.c()).t0(errorHandler);
        }
    }

    @Override
    public q<PushDeviceResponse> requestPushDevice(Retrofit retrofit, Map<String, String> queryMap) {
        LogModule.Repository.info(TAG, "requestPushDevice");

        if (!AccountProvider.hasAccount()) {
            return q.error(new Throwable("No account"));
        }

        PushDeviceApi pushDeviceApi = retrofit.create(PushDeviceApi.class);
        SaInfo saInfo = AccountProvider.getSaInfo();

        if (saInfo == null) {
            // Account info is not loaded yet; obtain a token first, then read it again.
            return withSaToken(accessToken -> {
                LogModule.Repository.info(TAG, "requestPushDevice");
                return Optional.ofNullable(AccountProvider.getSaInfo())
                        .map(info -> pushDeviceApi.registerDevice(info.getUserId(), queryMap))
                        .orElseGet(() -> q.error(new Throwable("Invalid userId")));
            }).G0(Schedulers.c()).t0(errorHandler);
        } else {
            return q.w(() -> {
                LogModule.Repository.info(TAG, "requestPushDevice");
                return pushDeviceApi.registerDevice(saInfo.getUserId(), queryMap);
            }).G0(Schedulers.c()).t0(errorHandler);
        }
    }
}
