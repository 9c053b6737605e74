/*
 * Makes the register and update-token calls through PushDeviceApi for the current user id from
 * SaHelper. Both methods check account availability when called, build the API from the given
 * Retrofit, and then either call it lazily with the cached SaInfo or first request a token and
 * reread SaInfo. Each result runs on the io scheduler and any failure passes through errorHandler,
 * so subscribers see a plain Throwable carrying only the message.
 */
package com.samsung.android.bixby.agent.data.memberrepository.push.registration;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.data.memberrepository.push.registration.api.PushDeviceApi;
import com.samsung.android.bixby.agent.data.memberrepository.push.registration.response.PushDeviceResponse;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.HttpExceptionHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Optional;

import retrofit2.Retrofit;

public class PushDeviceRemoteDataSourceImpl implements PushDeviceRemoteDataSource {
    private static final String TAG = "PushDeviceRemoteDataSource";
    /**
     * Gives the failure to HttpExceptionHandler with PushDeviceResponse.class, then re-emits a new
     * Throwable with the same message, so the original exception type and cause are not passed on;
     * a null throwable yields "Remote call error".
     */
    private Function<Throwable, ObservableSource<? extends PushDeviceResponse>> errorHandler = throwable -> {
        HttpExceptionHandler.handleHttpException(throwable, PushDeviceResponse.class);
        return Observable.error(new Throwable(throwable != null ? throwable.getMessage() : "Remote call error"));
    };

    private static class InstanceHolder {
        private static final PushDeviceRemoteDataSourceImpl INSTANCE =
                new PushDeviceRemoteDataSourceImpl();
    }

    public static PushDeviceRemoteDataSourceImpl getInstance() {
        return PushDeviceRemoteDataSourceImpl.InstanceHolder.INSTANCE;
    }


    /**
     * Runs function with the access token from SaHelper. Both callers ignore the token
     * value and read SaInfo again inside function.
     */
    private Observable<PushDeviceResponse> withSaToken(Function<String, Observable<PushDeviceResponse>> function) {
        return SaHelper.requestSaTokenObservable().flatMap(function);
    }


    @Override
    public Observable<PushDeviceResponse> requestUpdatePushToken(Retrofit retrofit, Map<String, String> queryMap) {
        // Checked eagerly on the calling thread, so an account that becomes available before
        // subscription still gets this error.
        if (!SaHelper.isAccountAvailable()) {
            return Observable.error(new Throwable("No account"));
        }

        // Also eager: the API proxy is built here rather than at subscription.
        PushDeviceApi pushDeviceApi = retrofit.create(PushDeviceApi.class);
        SaInfo saInfo = SaHelper.getSaInfo();

        if (saInfo == null) {
            // Account info is not loaded yet; obtain a token first, then read it again.
            return withSaToken(accessToken -> {
                LogModule.Repository.info(TAG, "requestUpdatePushToken");
                // If SaInfo is still null after the token request, the stream fails with "Invalid
                // userId" instead of calling the API.
                return Optional.ofNullable(SaHelper.getSaInfo())
                        .map(info -> pushDeviceApi.updateDevice(info.getUserId(), queryMap))
                        .orElseGet(() -> Observable.error(new Throwable("Invalid userId")));
            }).subscribeOn(Schedulers.io()).onErrorResumeNext(errorHandler);
        } else {
            // defer holds the log and the API call until subscription, so they run on the io
            // thread chosen by subscribeOn rather than on the caller.
            return Observable.defer(() -> {
                LogModule.Repository.info(TAG, "requestUpdatePushToken");
                // saInfo was captured before subscription, so a later change in SaHelper is not
                // seen here.
                return pushDeviceApi.updateDevice(saInfo.getUserId(), queryMap);
            }).subscribeOn(Schedulers.io()).onErrorResumeNext(errorHandler);
        }
    }

    @Override
    public Observable<PushDeviceResponse> requestPushDevice(Retrofit retrofit, Map<String, String> queryMap) {
        // Unlike requestUpdatePushToken this logs on every call, even when it returns the
        // no-account error below.
        LogModule.Repository.info(TAG, "requestPushDevice");

        if (!SaHelper.isAccountAvailable()) {
            return Observable.error(new Throwable("No account"));
        }

        PushDeviceApi pushDeviceApi = retrofit.create(PushDeviceApi.class);
        SaInfo saInfo = SaHelper.getSaInfo();

        if (saInfo == null) {
            // Account info is not loaded yet; obtain a token first, then read it again.
            return withSaToken(accessToken -> {
                LogModule.Repository.info(TAG, "requestPushDevice");
                // As in the update path, a null SaInfo after the token request becomes "Invalid
                // userId".
                return Optional.ofNullable(SaHelper.getSaInfo())
                        .map(info -> pushDeviceApi.registerDevice(info.getUserId(), queryMap))
                        .orElseGet(() -> Observable.error(new Throwable("Invalid userId")));
            }).subscribeOn(Schedulers.io()).onErrorResumeNext(errorHandler);
        } else {
            return Observable.defer(() -> {
                LogModule.Repository.info(TAG, "requestPushDevice");
                return pushDeviceApi.registerDevice(saInfo.getUserId(), queryMap);
            }).subscribeOn(Schedulers.io()).onErrorResumeNext(errorHandler);
        }
    }
}
