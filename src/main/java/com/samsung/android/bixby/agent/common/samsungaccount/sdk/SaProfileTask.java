/*
 * Fetches the signed-in user's profile from the account server and caches it in local stores.
 * requestProfile saves the listener and starts fetchUserInformation, which builds a Retrofit
 * client, calls AccountApi.getUserInformation on the io scheduler, writes the response fields into
 * SaProfilePreferences and SamsungAccountStore, and reports the outcome on the main thread. The
 * stored callback is shared between the request and the result handlers: success calls its
 * onUnbound and failure its onBound, so requestProfile must set it before the chain can finish.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.sdk;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferences;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaServiceListener;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp.AccountApi;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp.ApiHeaders;
import com.samsung.android.bixby.agent.common.samsungaccount.sdk.ssp.UserInformationResponse;
import com.samsung.android.bixby.agent.common.util.provision.SamsungAccountStore;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Optional;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SaProfileTask {
    /**
     * Set by requestProfile and read only by the two result handlers; a later requestProfile on
     * the same instance replaces it.
     */
    private SaServiceListener callback;

    /**
     * A new client is built for each fetch, and the base URL is read from SamsungAccountStore each
     * time, so a changed auth host takes effect on the next request; the RxJava2 adapter lets
     * AccountApi return an Observable.
     */
    private static Retrofit createApi() {
        // Pass-through interceptor: proceeds with the unmodified request
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request()));

        return new Retrofit.Builder()
                .baseUrl("https://" + SamsungAccountStore.getAuthUrl())
                .client(clientBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private Observable<UserInformationResponse> requestUserInformation(Retrofit api) {
        LogModule.Common.info("SaProfileTask", "inquiryUserInformation");
        // defer delays building the call until subscription, so the user id and auth headers are
        // read when the chain runs on the io thread, not when this method is called.
        return Observable.defer(() -> {
            LogModule.Common.info("SaProfileTask", "inquiryUserInformation");
            return api.create(AccountApi.class)
                    .getUserInformation(SamsungAccountStore.getUserId(), ApiHeaders.getAuthHeaders());
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorResumeNext((Throwable e) -> Observable.error(() -> {
                    // Any upstream failure is replaced by a plain Throwable that keeps only the
                    // message, so the original exception type does not reach onUserInfoError; a
                    // null exception gets a fixed text.
                    String errorMessage;
                    if (e != null) {
                        errorMessage = e.getMessage();
                    } else {
                        errorMessage = "Remote call error";
                    }

                    return new Throwable(errorMessage);
                }));
    }

    private void fetchUserInformation() {
        // Order is create client, request profile, store it; observeOn moves only the final
        // callbacks to the main thread, so storeUserInformation still runs on the io thread.
        Observable.defer(() -> Observable.just(createApi()))
                .flatMap(this::requestUserInformation)
                .flatMapCompletable(this::storeUserInformation)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfoSuccess, this::onUserInfoError);
    }

    private Completable storeUserInformation(UserInformationResponse response) {
        LogModule.Common.info("SaProfileTask", "storeUserInformation");
        // A null response fails the Completable and routes to onUserInfoError before any store is
        // written.
        if (response == null) {
            return Completable.error(new Throwable("Response is null"));
        }

        // The login id goes to SaProfilePreferences, SamsungAccountStore and the cached SaInfo
        // JSON below, keeping all three copies in step; birth date goes to both stores, the
        // country code only to SamsungAccountStore.
        SaProfilePreferences.setLoginId(response.getLoginId());
        SaProfilePreferences.setNickName(response.getNickName());
        SaProfilePreferences.setAccountGivenName(response.getAccountGivenName());
        SaProfilePreferences.setAccountFamilyName(response.getAccountFamilyName());
        SaProfilePreferences.setBirthDay(response.getBirthDate());
        SamsungAccountStore.setLoginId(response.getLoginId());
        SamsungAccountStore.setBirthday(response.getBirthDate());
        SamsungAccountStore.setIsoCountry(response.getCountryCode());

        // When SaHelper has cached account info, its login id is updated and the whole object is
        // re-serialized with Gson into SamsungAccountStore; with no cached info this step is
        // skipped and the call still completes.
        Optional.ofNullable(SaHelper.getSaInfo())
                .ifPresent(saInfo -> {
                    saInfo.setLoginId(response.getLoginId());

                    String accountInfo = new Gson().toJson(saInfo);
                    SamsungAccountStore.setAccountInfo(accountInfo);
                });
        return Completable.complete();
    }

    private void onUserInfoSuccess() {
        LogModule.Common.info("SaProfileTask", "Response success");
        // The listener receives no profile data on success; it must read the values from the
        // stores written above.
        callback.onUnbound();
    }

    private void onUserInfoError(Throwable error) {
        LogModule.Common.info("SaProfileTask", "Response error");
        // Every failure, including a null response, ends here; the Throwable is not passed on to
        // the listener.
        callback.onBound();
    }

    public void requestProfileById(String accountId, SaServiceListener callback) {
    }

    /**
     * Each call starts a new network request; nothing here stops two fetches on the same instance
     * from running at once.
     */
    public void requestProfile(SaServiceListener callback) {
        LogModule.Common.info("SaProfileTask", "request");
        this.callback = callback;
        fetchUserInformation();
    }
}
