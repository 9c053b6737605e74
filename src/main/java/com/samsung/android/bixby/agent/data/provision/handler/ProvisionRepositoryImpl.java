/*
 * Calls the member provisioning API for the signed-in account and either returns the response to
 * the caller or passes it to ProvisionResponseHandler to update local state. Most account calls
 * follow one shape. They fail at once when no account is available. With a cached SaInfo they use
 * its user id; with none, they first request an account token and then read the user id. Each call
 * runs on the io scheduler and maps errors through handleError. updateTnc chains a retrieve with
 * an optional-TNC post, and subscribeToEvents starts companion registration on bus events.
 */
package com.samsung.android.bixby.agent.data.provision.handler;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.event.bus.BixbyEvent;
import com.samsung.android.bixby.agent.common.event.bus.EventBus;
import com.samsung.android.bixby.agent.common.event.bus.MessageEvent;
import com.samsung.android.bixby.agent.common.event.bus.SignalEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.samsung.android.bixby.agent.data.memberrepository.provision.data.OptionalTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryListResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.LanguageSetResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveCompanionResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveResponseV3;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.component.MemberServiceManager;
import com.samsung.android.bixby.agent.data.memberapi.MemberProvisionApi;
import com.samsung.android.bixby.agent.data.provisioning.ProvisionRequestBuilder;
import com.samsung.android.bixby.agent.data.config.MemberApiConfig;
import com.samsung.android.bixby.agent.data.core.remote.service.ServiceFactory;

import com.google.gson.JsonObject;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvisionRepositoryImpl implements ProvisionRepository {
    private static final String TAG = "ProvisionRepository";

    /**
     * Lazy, so the handler is only built when a response is first mapped.
     * ProvisionRepositoryInjector sets it after construction, so it is null until then.
     */
    Lazy<ProvisionResponseHandler> localDataSource;
    /**
     * Used only to build the provision body for companion registration.
     */
    private Context context;

    public ProvisionRepositoryImpl(Context context2) {
        this.context = context2;
    }

    /**
     * Token path: reads the user id from SaHelper once the token has arrived, not from an SaInfo
     * captured earlier.
     */
    private Observable<RetrieveCompanionResponse> fetchRetrieveCompanion(String token) {
        LogModule.Repository.info(TAG, "getRetrieveCompanion");
        return getService().retrieveCompanion(SaHelper.getSaInfo().getUserId());
    }

    /**
     * Cached-account path: uses the SaInfo captured before the call was deferred.
     */
    private ObservableSource<RetrieveCompanionResponse> fetchRetrieveCompanion(SaInfo saInfo) {
        LogModule.Repository.info(TAG, "getRetrieveCompanion");
        return getService().retrieveCompanion(saInfo.getUserId());
    }

    private Observable<ResponseSimple> putCompanionCountryForUser(String token) {
        LogModule.Repository.info(TAG, "putCompanionCountry");
        // The country body comes from ProvisionRequestBuilder.buildCountryBody; only the way the
        // user id is obtained differs from putCompanionCountryFor.
        return getService().updateCompanionCountry(SaHelper.getSaInfo().getUserId(), ProvisionRequestBuilder.buildCountryBody());
    }

    private ObservableSource<ResponseSimple> putCompanionCountryFor(SaInfo saInfo) {
        LogModule.Repository.info(TAG, "putCompanionCountry");
        return getService().updateCompanionCountry(saInfo.getUserId(), ProvisionRequestBuilder.buildCountryBody());
    }

    private Observable<ResponseSimple> postOptionalTncForUser(List<OptionalTnc> list, String token) {
        LogModule.Repository.info(TAG, "postOptionalTnc");
        return getService().updateOptionalTnc(SaHelper.getSaInfo().getUserId(), buildOptionalTncBody(list));
    }

    private Observable<ResponseSimple> registerCompanionForUser(String token) {
        // Goes through postRegistrationCompanion, so both account paths refresh the device list on
        // success.
        return postRegistrationCompanion(SaHelper.getSaInfo().getUserId(), ProvisionRequestBuilder.buildProvisionBody(this.context));
    }

    private ObservableSource<LanguageSetResponse> fetchLanguageSet() {
        LogModule.Repository.info(TAG, "getLanguageSet");
        return getService().getLanguageSet();
    }

    private ObservableSource<ResponseSimple> registerCompanionFor(SaInfo saInfo) {
        return postRegistrationCompanion(saInfo.getUserId(), ProvisionRequestBuilder.buildProvisionBody(this.context));
    }

    /**
     * Passes the parsed retrieve response to the handler; the returned source decides whether
     * getRetrieve completes or fails.
     */
    private CompletableSource mapRetrieve(RetrieveResponseV3 retrieveResponseV3) {
        return getLocalDataSource().handleRetrieve(retrieveResponseV3);
    }

    private CompletableSource mapRetrieveCompanion(RetrieveCompanionResponse retrieveCompanionResponse) {
        return getLocalDataSource().handleRetrieveCompanion(retrieveCompanionResponse);
    }

    private Observable<ResponseSimple> postRegistrationCompanion(String userId, JsonObject jsonPayload) {
        // doOnNext runs for each successful response before it reaches the subscriber.
        return getService().registerCompanion(userId, jsonPayload).doOnNext(new Consumer<ResponseSimple>() {
            @Override
            public void accept(ResponseSimple responseSimple) {
                LogModule.Repository.info(TAG, "postRegistrationCompanion succeed");
                // Forces a fresh device list with getDeviceList(true). The result or error is only
                // logged, and this subscription is separate from the caller's, so its outcome
                // never changes the registration result.
                DataRegistry.getSecondaryStore().getDeviceList(true).subscribe((list, th) ->
                        LogModule.Repository.info(TAG, "getDeviceList, devices : " + list + ", throwable : " + th));
            }
        });
    }

    // Runs the request once an account token is available.
    private <T> Observable<T> withAccount(Function<String, Observable<T>> function) {
        // The function runs with the token emitted by SaHelper.requestSaTokenObservable; an error
        // from the token request ends the stream before any request is made.
        return SaHelper.requestSaTokenObservable().flatMap(function);
    }

    /**
     * Builds a map holding one key, optionalTncList, with one map per entry for type, isAgreed and
     * version. For example, one agreed Marketing entry with version v gives
     * {optionalTncList=[{type=Marketing, isAgreed=true, version=v}]}. An empty list gives an empty
     * optionalTncList.
     */
    private Map<String, List> buildOptionalTncBody(List<OptionalTnc> list) {
        List arrayList = new ArrayList();
        list.forEach(optionalTnc -> {
            Map hashMap = new HashMap();
            hashMap.put("type", optionalTnc.getType());
            // isAgreed is sent as the string "true" or "false", not as a boolean.
            hashMap.put("isAgreed", Boolean.toString(optionalTnc.getAgreed()));
            hashMap.put("version", optionalTnc.getVersion());
            arrayList.add(hashMap);
        });
        Map<String, List> hashMap = new HashMap<>();
        hashMap.put("optionalTncList", arrayList);
        return hashMap;
    }

    private MemberProvisionApi getService() {
        // Looks the API up on every call instead of caching it, so each request uses whatever
        // MemberServiceManager holds at that moment.
        return MemberServiceManager.getInstance().getDeviceProvider();
    }

    private ProvisionResponseHandler getLocalDataSource() {
        return this.localDataSource.get();
    }

    private Observable<RetrieveResponseV3> retrieveWithAccount(final String countryCode) {
        // Checked when the Observable is built, not at subscription: with no cached SaInfo, a
        // token is requested first.
        if (SaHelper.getSaInfo() == null) {
            return withAccount(token -> fetchRetrieve(countryCode, token))
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext((Throwable th) -> handleError(th));
        }
        // defer holds back building the request until subscription, so the call itself runs on the
        // io scheduler set below.
        return Observable.defer(() -> fetchRetrieve(countryCode))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Throwable th) -> handleError(th));
    }

    private Observable<RetrieveCompanionResponse> retrieveCompanion() {
        // Captured here and reused inside defer, so a later change in SaHelper does not affect
        // this request.
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return withAccount(token -> fetchRetrieveCompanion(token))
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext((Throwable th) -> handleError(th));
        }
        return Observable.defer(() -> fetchRetrieveCompanion(saInfo))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Throwable th) -> handleError(th));
    }

    /**
     * Error mapping rules. A null throwable becomes a generic "Remote call error". A
     * SocketTimeoutException becomes an ErrorResult with code TIMEOUT. A throwable whose cause is
     * an HttpException becomes the server's parsed result, or the generic error when that has no result.
     * Anything else passes through unchanged.
     */
    private Observable handleError(Throwable th) {
        if (th == null) {
            return Observable.error(new Throwable("Remote call error"));
        }
        if (!(th instanceof SocketTimeoutException)) {
            if (th.getCause() instanceof HttpException) {
                Throwable handleHttpException = handleHttpException(th);
                if (handleHttpException == null) {
                    handleHttpException = new Throwable("Remote call error");
                }
                return Observable.error(handleHttpException);
            }
            return Observable.error(th);
        }
        // The original exception's message is kept as the ErrorResult message.
        ErrorResult errorResult = new ErrorResult(th.getMessage());
        errorResult.setResultCode("TIMEOUT");
        return Observable.error(errorResult);
    }

    private ErrorResult handleHttpException(Throwable th) {
        LogModule.Repository.info(TAG, "handleHttpException, " + th.getMessage());
        // The throwable's message is parsed as a ResponseSimple JSON body, and only its result
        // part is used.
        Result result = new Gson().fromJson(th.getMessage(), ResponseSimple.class).getResult();
        if (result == null) {
            return null;
        }
        ErrorResult errorResult = new ErrorResult(result.getResultMessage());
        errorResult.setResultCode(result.getResultCode());
        // This result code starts a new account token request whose outcome is only logged. The
        // ErrorResult is still returned, so the current call fails anyway.
        if ("API.BXB_1011.403".equalsIgnoreCase(errorResult.getResultCode())) {
            SaHelper.requestToken(new TokenListener() {
                @Override
                public void onError(int i) {
                    LogModule.Repository.info(TAG, "Token request failed");
                }

                @Override
                public void onResult() {
                    LogModule.Repository.info(TAG, "Token request succeeded");
                }
            });
        }
        return errorResult;
    }

    /**
     * Sends the device locale's language code along with countryCode. countryCode is the
     * upper-cased provision string from getRetrieve, or null.
     */
    private Observable<RetrieveResponseV3> fetchRetrieve(String countryCode, String token) {
        LogModule.Repository.info(TAG, "getRetrieve");
        // The user id is read from SaHelper here, after the token request has finished.
        return getService().retrieve(SaHelper.getSaInfo().getUserId(), DeviceInfoUtils.getLocale().getLanguage(), countryCode);
    }

    private ObservableSource<RetrieveResponseV3> fetchRetrieve(String countryCode) {
        LogModule.Repository.info(TAG, "getRetrieve");
        // Cached-account path; SaHelper is read again at subscription time.
        return getService().retrieve(SaHelper.getSaInfo().getUserId(), DeviceInfoUtils.getLocale().getLanguage(), countryCode);
    }

    @Override
    public Single<List<CountryListResponse.CountryCode>> getCountryList() {
        LogModule.Repository.info(TAG, "getCountryList");
        // Creates its own service with MemberApiConfig instead of using getService and has no
        // account check. The response is reduced to its country code list, and errors are logged
        // and then passed on as they are, without handleError.
        return Single.defer(() -> ServiceFactory.createService(MemberProvisionApi.class, new MemberApiConfig()).getCountryList())
                .subscribeOn(Schedulers.io())
                .map(response -> response.getDetail().getCountryCodeList())
                .doOnError(th -> LogModule.Repository.error(TAG, "getCountryList", th.getMessage()));
    }

    private CompletableSource mapLanguageSet(LanguageSetResponse languageSetResponse) {
        return getLocalDataSource().handleLanguageSet(languageSetResponse);
    }

    @Override
    public Completable getLanguageSet() {
        // No account check here. handleError runs before the handler, so a failed fetch fails the
        // Completable without touching local state.
        return Observable.defer(() -> fetchLanguageSet())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Throwable th) -> handleError(th))
                .flatMapCompletable(obj -> mapLanguageSet((LanguageSetResponse) obj));
    }

    /**
     * settingKey is the settings key matched against LatestTnc types. tncType is the server type
     * that gets posted. Checks run in order: a complete response, then a non-empty latest TNC
     * list, then a type match. Each check fails with its own message.
     */
    private CompletableSource buildTncUpdate(String settingKey, String tncType, boolean agreed, RetrieveResponseV3 retrieveResponseV3) {
        if (retrieveResponseV3 == null || retrieveResponseV3.getResult() == null || retrieveResponseV3.getDetail() == null) {
            return Completable.error(new Throwable("Retrieve response is not valid"));
        }
        List<LatestTnc> latestTncs = retrieveResponseV3.getDetail().getLatestTncs();
        if (latestTncs == null || latestTncs.isEmpty()) {
            return Completable.error(new Throwable("Latest tncs is empty"));
        }
        // Matches on the settings key, not on the mapped server type; for AllowVoiceprintReview
        // the two are the same. Only the first match is used, and its version is the one posted.
        LatestTnc orElse = latestTncs.stream().filter(latestTnc -> latestTnc.getType().equals(settingKey)).findFirst().orElse(null);
        if (orElse == null) {
            return Completable.error(new Throwable("No latest tnc"));
        }
        List<OptionalTnc> arrayList = new ArrayList<>();
        // Posts exactly one entry: the mapped type, the agreement flag and the version found
        // above.
        arrayList.add(OptionalTnc.create(builder -> builder.setType(tncType).setAgreed(agreed).setVersion(orElse.getVersion())));
        // fromObservable drops the emitted ResponseSimple and only completes or fails with the
        // post.
        return Completable.fromObservable(postOptionalTnc(arrayList));
    }

    @Override
    public Completable updateTnc(final String settingKey, final boolean agreed) {
        if (!SaHelper.isAccountAvailable()) {
            return Completable.error(new Throwable("No Account"));
        }
        // Maps the settings key to the optional TNC type sent to the server.
        String optionalTncType = "AllowVoiceprintReview";
        switch (settingKey) {
            case "personalizationAgreement":
                optionalTncType = "Personalization";
                break;
            case "chnSamsungAnalysis":
                optionalTncType = "SamsungAnalysis";
                break;
            case "AllowVoiceprintReview":
                break;
            case "MarketingReceivingInfo":
                optionalTncType = "Marketing";
                break;
            case "glbAudioRecordingReview":
                optionalTncType = "AudioSaving";
                break;
            default:
                return Completable.error(new Throwable("Tnc type is not valid"));
        }
        String tncType = optionalTncType;
        // Retrieves for the stored agreed country code. This response is not passed to the
        // handler; it only supplies the TNC version to post.
        return retrieveWithAccount(ProvisionDataManager.getAgreedCountryCode())
                .flatMapCompletable(response -> buildTncUpdate(settingKey, tncType, agreed, response));
    }

    @Override
    public Completable getRetrieve(final String countryCode) {
        // The account check runs when the Completable is built, not at subscription.
        if (!SaHelper.isAccountAvailable()) {
            return Completable.error(new Throwable("No account"));
        }
        // An empty or null countryCode is sent as null. Otherwise it is upper-cased, so "abc" is
        // sent as "ABC".
        return retrieveWithAccount(TextUtils.isEmpty(countryCode) ? null : countryCode.toUpperCase())
                .flatMapCompletable(response -> mapRetrieve(response));
    }

    @Override
    public void subscribeToEvents() {
        // Each call adds another listener to the bus subject and keeps no handle to remove it.
        EventBus.getInstance().getSubject().subscribe(new Consumer<BixbyEvent>() {
            @Override
            public void accept(BixbyEvent bixbyEvent) {
                LogModule logModule = LogModule.Repository;
                logModule.info(TAG, "Subscribe event, " + bixbyEvent);
                // Events are ignored until a provision string exists. After that, both SignalEvent
                // and MessageEvent start a companion registration, and other event types do
                // nothing.
                if (!ProvisionDataManager.hasProvisionString()) {
                    logModule.info(TAG, "There is no service Id");
                } else if (bixbyEvent instanceof SignalEvent) {
                    // Success and failure are only logged, so a registration failure does not
                    // reach this bus subscription.
                    ProvisionRepositoryImpl.this.registerCompanion().subscribe(new Consumer<ResponseSimple>() {
                        @Override
                        public void accept(ResponseSimple responseSimple) {
                            LogModule.Repository.info(TAG, "Companion registration succeeded");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable th) {
                            LogModule.Repository.info(TAG, "Companion registration failed, " + th.getMessage());
                        }
                    });
                } else if (bixbyEvent instanceof MessageEvent) {
                    ProvisionRepositoryImpl.this.registerCompanion().subscribe(new Consumer<ResponseSimple>() {
                        @Override
                        public void accept(ResponseSimple responseSimple) {
                            LogModule.Repository.info(TAG, "Companion registration succeeded");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable th) {
                            LogModule.Repository.info(TAG, "Companion registration failed, " + th.getMessage());
                        }
                    });
                }
            }
        });
    }

    @Override
    public Observable<ResponseSimple> putCompanionCountry() {
        if (!SaHelper.isAccountAvailable()) {
            return Observable.error(new Throwable("No account"));
        }
        // A cached SaInfo is used directly; otherwise a token is requested first and the user id
        // is read afterwards.
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return withAccount(token -> putCompanionCountryForUser(token))
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext((Throwable th) -> handleError(th));
        }
        return Observable.defer(() -> putCompanionCountryFor(saInfo))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Throwable th) -> handleError(th));
    }

    @Override
    public Observable<ResponseSimple> registerCompanion() {
        if (!SaHelper.isAccountAvailable()) {
            return Observable.error(new Throwable("No account"));
        }
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return withAccount(token -> registerCompanionForUser(token))
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext((Throwable th) -> handleError(th));
        }
        // On success, the device list is also refreshed through postRegistrationCompanion.
        return Observable.defer(() -> registerCompanionFor(saInfo))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Throwable th) -> handleError(th));
    }

    @Override
    public Completable getRetrieveCompanion() {
        if (!SaHelper.isAccountAvailable()) {
            return Completable.error(new Throwable("No account"));
        }
        // The handler stores the companion response, and the Completable finishes when the
        // handler's source does.
        return retrieveCompanion().flatMapCompletable(response -> mapRetrieveCompanion(response));
    }

    @Override
    public Observable<ResponseSimple> postOptionalTnc(final List<OptionalTnc> list) {
        if (!SaHelper.isAccountAvailable()) {
            return Observable.error(new Throwable("No Account"));
        }
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return withAccount(token -> postOptionalTncForUser(list, token))
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext((Throwable th) -> handleError(th));
        }
        // The list is turned into a request body only at subscription, so changes made to it
        // before then are sent.
        return Observable.defer(() -> postOptionalTncFor(saInfo, list))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Throwable th) -> handleError(th));
    }

    private ObservableSource<ResponseSimple> postOptionalTncFor(SaInfo saInfo, List<OptionalTnc> list) {
        LogModule.Repository.info(TAG, "postOptionalTnc");
        return getService().updateOptionalTnc(saInfo.getUserId(), buildOptionalTncBody(list));
    }

    @Override
    public Observable<CountryCodeResponse> getCountryCode() {
        // Like getCountryList, it builds its own service and has no account check, but here errors
        // go through handleError.
        return Observable.defer(() -> {
            LogModule.Repository.info(TAG, "getCountryCode");
            return ServiceFactory.createService(MemberProvisionApi.class, new MemberApiConfig()).getCountryCode();
        }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable th) -> handleError(th));
    }
}
