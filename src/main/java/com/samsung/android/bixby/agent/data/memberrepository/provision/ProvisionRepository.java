/*
 * Wraps the provisioning server calls in RxJava streams. Each request checks for an account,
 * builds the call lazily on the io scheduler, and routes failures through handleErrorResult, which
 * turns timeouts and HTTP error bodies into ErrorResult values. When no account info is cached, a
 * call first goes through requestSaToken and reads the user id only after the token stream emits.
 * Retrieve and language-set responses are passed to the lazily injected ResponseHandler, so
 * mResponseHandler must be set before those streams run. The string-based optional TNC request
 * first retrieves the latest terms to find the version it must send.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.LanguageSetResponse;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provisiondata.LatestTnc;
import com.samsung.android.bixby.agent.data.common.network.config.MemberApiConfig;
import com.samsung.android.bixby.agent.data.common.network.utils.ApiUtils;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.common.vo.Result;
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember;
import com.samsung.android.bixby.agent.data.memberrepository.MemberServiceMgr;
import com.samsung.android.bixby.agent.data.memberrepository.provision.data.OptionalTnc;
import com.samsung.android.bixby.agent.data.memberrepository.provision.remote.ProvisionService;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveCompanionResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveResponseV3;
import com.samsung.android.bixby.agent.data.memberrepository.utils.ProvisionUtils;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Built with a Context only; the response handler is set afterwards through field injection, as
 * ProvisionRepository_Factory shows.
 */
public class ProvisionRepository implements ProvisionDataSource {
    @Override
    public Observable<CountryCodeResponse> requestCountryCode() {
        // No account check is made here, and the service comes from ApiUtils.getMktService with a
        // new MemberApiConfig rather than from MemberServiceMgr; defer holds the log and service
        // lookup until subscription.
        return Observable.defer(() -> {
            Log.Repository.i(TAG, "getCountryCode");
            return ApiUtils.getMktService(ProvisionService.class, new MemberApiConfig()).getCountryCode();
        }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::handleErrorResult);
    }

    @Override
    public Completable requestLanguageSet() {
        // Errors are mapped before flatMapCompletable, so the handler only sees successful
        // responses, and a mapped error ends the Completable.
        return Observable.defer(() -> {
            Log.Repository.i(TAG, "getLanguageSet");
            return getProvisionService().getLanguageSet();
        }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(this::handleErrorResult)
                .flatMapCompletable(response -> getResponseHandler().handleLanguageSet((LanguageSetResponse) response));
    }

    @Override
    public Completable requestRetrieve(String countryCode) {
        // Fails at once with a plain Throwable when no account is available, before any network
        // call is built.
        if (!SaHelper.isAccountAvailable()) {
            return Completable.error(new Throwable("No account"));
        }
        // A null or empty code is sent as null and others are upper-cased, so "us" becomes "US".
        return getRetrieve(TextUtils.isEmpty(countryCode) ? null : countryCode.toUpperCase())
                .flatMapCompletable(response -> getResponseHandler().handleRetrieve(response));
    }

    @Override
    public Completable requestRetrieveCompanion() {
        if (!SaHelper.isAccountAvailable()) {
            return Completable.error(new Throwable("No account"));
        }
        return getRetrieveCompanion()
                .flatMapCompletable(response -> getResponseHandler().handleRetrieveCompanion(response));
    }

    @Override
    public Observable<ResponseSimple> requestRegistrationCompanion() {
        if (!SaHelper.isAccountAvailable()) {
            return Observable.error(new Throwable("No account"));
        }

        // With cached account info the user id is captured now; otherwise the token request runs
        // first and the id is read from SaHelper after it emits, ignoring the token value.
        final SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return requestSaToken(token ->
                    postRegistrationCompanion(SaHelper.getSaInfo().getUserId(),
                            ProvisionUtils.createRegistrationCompanionBody(mContext)))
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(this::handleErrorResult);
        } else {
            // defer is needed because postRegistrationCompanion builds its call directly; here it
            // is built only at subscription, on the io scheduler.
            return Observable.defer(() ->
                    postRegistrationCompanion(saInfo.getUserId(),
                            ProvisionUtils.createRegistrationCompanionBody(mContext)))
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(this::handleErrorResult);
        }
    }

    @Override
    public Observable<ResponseSimple> requestOptionalTnc(List<OptionalTnc> optionalTncList) {
        if (!SaHelper.isAccountAvailable()) {
            return Observable.error(new Throwable("No Account"));
        }

        final SaInfo saInfo = SaHelper.getSaInfo();
        // Same account-info branching as requestRegistrationCompanion; the body is built inside
        // the lambda, so only at subscription time.
        if (saInfo == null) {
            return requestSaToken(token -> {
                Log.Repository.i(TAG, "postOptionalTnc");
                return getProvisionService()
                        .postOptionalTnc(SaHelper.getSaInfo().getUserId(), createOptionalTncBody(optionalTncList));
            })
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(this::handleErrorResult);
        } else {
            return Observable.defer(() -> {
                Log.Repository.i(TAG, "postOptionalTnc");
                return getProvisionService()
                        .postOptionalTnc(saInfo.getUserId(), createOptionalTncBody(optionalTncList));
            })
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(this::handleErrorResult);
        }
    }

    @Override
    public Completable requestOptionalTnc(String tncType, boolean agreed) {
        if (!SaHelper.isAccountAvailable()) {
            return Completable.error(new Throwable("No Account"));
        }

        // Map the client tnc type to the type name used by the server
        String ppsTncType;
        // Only these three client type names are accepted; any other value, including a server
        // name such as "Marketing", ends with an error before any network call.
        switch (tncType) {
            case "personalizationAgreement":
                ppsTncType = "Personalization";
                break;
            case "MarketingReceivingInfo":
                ppsTncType = "Marketing";
                break;
            case "glbAudioRecordingReview":
                ppsTncType = "AudioSaving";
                break;
            default:
                return Completable.error(new Throwable("Tnc type is not valid"));
        }

        // Uses the stored agreed country code rather than a caller-supplied one.
        return getRetrieve(ProvisionDataManager.getAgreedCountryCode())
                .flatMapCompletable(response -> {
                    // A missing response, result or detail counts as failure, not as an empty list
                    // of terms.
                    if (response == null || response.getResult() == null || response.getDetail() == null) {
                        return Completable.error(new Throwable("Retrieve response is not valid"));
                    }

                    final List<LatestTnc> latestTncList = response.getDetail().getLatestTncs();
                    if (latestTncList == null || latestTncList.isEmpty()) {
                        return Completable.error(new Throwable("Latest tncs is empty"));
                    }

                    // The latest entry is matched by the client type name while the post sends the
                    // mapped server name; "MarketingReceivingInfo" finds its latest version and is
                    // posted as type "Marketing" with that version.
                    LatestTnc latestTnc = latestTncList.stream()
                            .filter(t -> t.getType().equals(tncType))
                            .findFirst().orElse(null);

                    if (latestTnc == null) {
                        return Completable.error(new Throwable("No latest tnc"));
                    }

                    final List<OptionalTnc> optionalTncList = new ArrayList<>();
                    optionalTncList.add(OptionalTnc.create(builder -> builder
                            .setType(ppsTncType)
                            .setAgreed(agreed)
                            .setVersion(latestTnc.getVersion())
                    ));

                    // Reuses the list overload, so its account-info branching and error mapping
                    // apply; the ResponseSimple value is discarded.
                    return Completable.fromObservable(requestOptionalTnc(optionalTncList));
                });
    }

    private final static String TAG = "ProvisionRepository";

    /**
     * Used only to build the companion registration body.
     */
    public Context mContext;

    /**
     * Set after construction by ProvisionRepository_MembersInjector; a DoubleCheck Lazy creates
     * the handler on the first get() and returns that same one afterwards.
     */
    public Lazy<ResponseHandler> mResponseHandler;

    public final ResponseHandler getResponseHandler() {
        return mResponseHandler.get();
    }

    /**
     * Both branches send the user id, the system locale's language code and the given country
     * code; the null-SaInfo branch waits for a token first, and either way the id is read from
     * SaHelper when the request is built.
     */
    public final Observable<RetrieveResponseV3> getRetrieve(String countryCode) {
        if (SaHelper.getSaInfo() == null) {
            return requestSaToken(token -> {
                Log.Repository.i(TAG, "getRetrieve");
                return getProvisionService()
                        .getRetrieve(SaHelper.getSaInfo().getUserId(),
                                DeviceInfoUtils.getSystemLocale().getLanguage(),
                                countryCode);
            })
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(this::handleErrorResult);
        } else {
            return Observable.defer(() -> {
                Log.Repository.i(TAG, "getRetrieve");
                return getProvisionService()
                        .getRetrieve(SaHelper.getSaInfo().getUserId(),
                                DeviceInfoUtils.getSystemLocale().getLanguage(),
                                countryCode);
            })
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(this::handleErrorResult);
        }
    }

    /**
     * Unlike getRetrieve, the else branch uses the SaInfo captured on entry, not a fresh read.
     */
    public final Observable<RetrieveCompanionResponse> getRetrieveCompanion() {
        final SaInfo saInfo = SaHelper.getSaInfo();

        if (saInfo == null) {
            return requestSaToken(token -> {
                Log.Repository.i(TAG, "getRetrieveCompanion");
                return getProvisionService()
                        .getRetrieveCompanion(SaHelper.getSaInfo().getUserId());
            })
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(this::handleErrorResult);
        } else {
            return Observable.defer(() -> {
                Log.Repository.i(TAG, "getRetrieveCompanion");
                return getProvisionService()
                        .getRetrieveCompanion(saInfo.getUserId());
            })
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(this::handleErrorResult);
        }
    }

    /**
     * Has no defer, scheduler or error mapping of its own; callers wrap it in defer or a token
     * flatMap and add both.
     */
    public final Observable<ResponseSimple> postRegistrationCompanion(String userId,
                                                                      JsonObject body) {
        return getProvisionService()
                .postRegistrationCompanion(userId, body)
                .doOnNext(v -> {
                    Log.Repository.i(TAG, "postRegistrationCompanion succeed");
                    InjectionMember.provideSettingRepository()
                            .getDeviceList(true)
                            .subscribe((b, t) -> Log.Repository.i(TAG, "getDeviceList, devices : " + b + ", throwable : " + t));
                });
    }

    public final ProvisionService getProvisionService() {
        return MemberServiceMgr.getInstance().getProvisionService();
    }

    /**
     * Flat-maps each emitted token into the supplied request; callers here ignore the token and
     * read the user id from SaHelper instead.
     */
    public final <R> Observable<R> requestSaToken(Function<String, Observable<R>> f) {
        return SaHelper.requestSaTokenObservable().flatMap(f);
    }

    /**
     * Null becomes a generic "Remote call error", a socket timeout becomes an ErrorResult with
     * code "TIMEOUT", errors whose cause is not an HttpException pass unchanged, and HTTP errors
     * are parsed, falling back to the generic error when parsing yields null.
     */
    public final Observable handleErrorResult(Throwable t) {
        if (t == null) {
            return Observable.error(new Throwable("Remote call error"));
        } else if (t instanceof SocketTimeoutException) {
            ErrorResult errorResult = new ErrorResult(t.getMessage());
            errorResult.setResultCode("TIMEOUT");
            return Observable.error(errorResult);
        }

        if (!(t.getCause() instanceof HttpException)) {
            return Observable.error(t);
        }

        Throwable throwable = handleHttpException(t);
        return Observable.error(throwable == null ? new Throwable("Remote call error") : throwable);
    }

    /**
     * Parses the throwable's message as a JSON ResponseSimple and copies its result message and
     * code into an ErrorResult; returns null when the body has no result.
     */
    public final ErrorResult handleHttpException(Throwable t) {
        Log.Repository.i(TAG, "handleHttpException, " + t.getMessage());

        ResponseSimple response = new Gson().fromJson(t.getMessage(), ResponseSimple.class);
        Result result = response.getResult();

        if (result == null) {
            return null;
        }

        ErrorResult errorResult = new ErrorResult(result.getResultMessage());
        errorResult.setResultCode(result.getResultCode());

        // Refresh the account token when the server rejects it
        if ("API.BXB_1011.403".equalsIgnoreCase(errorResult.getResultCode())) {
            SaHelper.requestToken(new TokenListener() {
                @Override
                public void onResult() {
                    Log.Repository.i(TAG, "Token request succeeded");
                }

                @Override
                public void onError(int reason) {
                    Log.Repository.i(TAG, "Token request failed");
                }
            });
        }

        return errorResult;
    }

    /**
     * Builds {"optionalTncList": [...]} with one map per entry in list order; agreement is sent as
     * the string "true" or "false", so an agreed Marketing entry becomes
     * {"type":"Marketing","isAgreed":"true","version":v}. An empty list yields an empty array.
     */
    public final Map<String, List> createOptionalTncBody(List<OptionalTnc> optionalTncList) {
        final List<Map<String, String>> bodyList = new ArrayList<>();
        optionalTncList.forEach(optionalTnc -> {
            final Map<String, String> map = new HashMap<>();
            map.put("type", optionalTnc.getType());
            map.put("isAgreed", Boolean.toString(optionalTnc.getAgreed()));
            map.put("version", optionalTnc.getVersion());
            bodyList.add(map);
        });

        Map<String, List> body = new HashMap<>();
        body.put("optionalTncList", bodyList);

        return body;
    }

    /**
     * Only stores the context; mResponseHandler stays null until injected.
     */
    public ProvisionRepository(Context context) {
        mContext = context;
    }
}
