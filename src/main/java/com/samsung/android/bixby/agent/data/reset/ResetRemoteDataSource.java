/*
 * Makes the reset HTTP calls through a ResetApi built on the Retrofit instance it is given. Both
 * public methods go through fetchResetResponse, where a flag chooses between the URL GET and the
 * reset DELETE. A missing account fails at once. When account info is not loaded yet, the request
 * waits on the token observable. Requests are subscribed on the IO scheduler, and errors pass
 * through one shared handler.
 */
package com.samsung.android.bixby.agent.data.reset;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetResponse;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.HttpExceptionHandler;
import com.samsung.android.bixby.agent.data.reset.api.ResetApi;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Optional;

import retrofit2.Retrofit;

public class ResetRemoteDataSource implements ResetRemoteSource {

    private static volatile ResetRemoteDataSource instance;
    /**
     * First lets HttpExceptionHandler process the error, then re-emits it as a plain Throwable
     * that keeps only the message, or "Remote call error" when the throwable is null.
     */
    private Function<Throwable, ObservableSource<? extends ResetResponse>> errorHandler = t -> {
        HttpExceptionHandler.handleHttpException(t, ResetResponse.class);
        return Observable.error(new Throwable(t != null ? t.getMessage() : "Remote call error"));
    };

    public static synchronized ResetRemoteDataSource getInstance() {
        if (instance == null) {
            instance = new ResetRemoteDataSource();
        }
        return instance;
    }

    /**
     * A true isGetUrl calls getResetUrl and a false one calls deleteReset. A missing account
     * returns an error before any API object is made or any thread is used.
     */
    private Observable<ResetResponse> fetchResetResponse(Retrofit retrofit, boolean isGetUrl) {
        if (!SaHelper.isAccountAvailable()) {
            return Observable.error(new Throwable("No account"));
        }

        ResetApi resetApi = retrofit.create(ResetApi.class);

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            // Account info not available yet: wait for the account observable, then read it again
            return resolveUserId(userId -> {
                LogModule.Repository.info("ResetRemoteDataSource", isGetUrl ? "getResetUrl" : "deleteReset");
                // The value the token observable emits is not used; the user id is read again from
                // SaHelper, and if it is still absent the result is an "Invalid userId" error.
                return Optional.ofNullable(SaHelper.getSaInfo())
                        .map(info -> isGetUrl ? resetApi.getResetUrl(info.getUserId()) : resetApi.deleteReset(info.getUserId()))
                        .orElseGet(() -> Observable.error(new Throwable("Invalid userId")));
            })
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(errorHandler);
        }

        // Defer builds the call only on subscription, so the request starts on the IO thread
        // chosen by subscribeOn. It uses the SaInfo captured when this method ran.
        return Observable.defer(() -> {
            if (isGetUrl) {
                LogModule.Repository.info("ResetRemoteDataSource", "getResetUrl");
                return resetApi.getResetUrl(saInfo.getUserId());
            } else {
                LogModule.Repository.info("ResetRemoteDataSource", "deleteReset");
                return resetApi.deleteReset(saInfo.getUserId());
            }
        })
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(errorHandler);
    }

    /**
     * flatMap turns every emission of the token observable into its own request, so several
     * emissions produce several calls.
     */
    private Observable<ResetResponse> resolveUserId(Function<String, Observable<ResetResponse>> mapper) {
        return SaHelper.requestSaTokenObservable().flatMap(mapper);
    }

    @Override
    public Observable<ResetResponse> requestResetUrl(Retrofit retrofit) {
        LogModule.Repository.info("ResetRemoteDataSource", "requestResetUrl");
        return fetchResetResponse(retrofit, true);
    }

    @Override
    public Observable<ResetResponse> requestReset(Retrofit retrofit) {
        LogModule.Repository.info("ResetRemoteDataSource", "requestReset");
        return fetchResetResponse(retrofit, false);
    }
}
