/*
 * Wraps ProvisionApi calls as lazy RxJava Observables for the onboarding provisioning flow, shared
 * through a synchronized singleton. Each public method creates the Retrofit service immediately.
 * It then defers logging, header construction and the request itself until subscription, runs them
 * on the io scheduler, and routes any failure through toErrorResponse with the response class that
 * matches the call. The three account-bound calls first check that an account is available and,
 * when no SaInfo is cached, request a token through withAccessToken before sending. No method here
 * turns a failure into a value; errors end the stream.
 */
package com.samsung.android.bixby.onboarding.provisioning;

import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils;
import com.samsung.android.bixby.onboarding.model.responsedata.AppVersionResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.LDUTokenResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.ResponseCommonV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.UserTypeResponseV2;
import com.samsung.android.bixby.onboarding.provision.api.ApiHeaderFactory;
import com.samsung.android.bixby.onboarding.provision.api.ProvisionApi;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

class ProvisioningRemoteDataSourceImpl implements ProvisioningRemoteDataSource {
    /**
     * Volatile together with the synchronized getInstance gives one shared instance, created by
     * the first caller.
     */
    private static volatile ProvisioningRemoteDataSourceImpl instance;

    private ObservableSource mapUserTypeError(Throwable throwable) {
        // mapUserTypeError and mapUserTypeErrorFallback both forward to toErrorResponse with
        // UserTypeResponseV2, so the choice between them does not change the result. The same
        // holds for each other Fallback pair below.
        return toErrorResponse(throwable, UserTypeResponseV2.class);
    }

    private ObservableSource mapUserTypeErrorFallback(Throwable throwable) {
        return toErrorResponse(throwable, UserTypeResponseV2.class);
    }

    // Requests a Samsung account token first, then runs the given request.
    private <T> Observable<T> withAccessToken(Function<String, Observable<T>> mapper) {
        // flatMap runs the mapper once the token Observable emits. The mappers in this class do
        // not use the token string; they read SaHelper.getSaInfo() again at that point. If it is
        // still null, the NullPointerException thrown inside the mapper becomes an onError that
        // the caller's onErrorResumeNext translates.
        return SaHelper.requestSaTokenObservable().flatMap(mapper);
    }

    public static synchronized ProvisioningRemoteDataSourceImpl getInstance() {
        if (instance == null) {
            instance = new ProvisioningRemoteDataSourceImpl();
        }
        return instance;
    }

    /**
     * Always yields an error Observable, never a response value. A non-null throwable is passed to
     * HttpExceptionHandler.handleError along with the response class, and its result is emitted as
     * the error. If the handler returns null, or the throwable was null, the stream fails with a
     * plain Throwable whose message is "Remote call error". A failed fetchEndpoints, for example,
     * is handled against EndpointsResponseV2.
     */
    private Observable toErrorResponse(Throwable throwable, Class<? extends ResponseCommonV2> responseClass) {
        // A null throwable skips HttpExceptionHandler entirely.
        Throwable parsed = throwable != null ? HttpExceptionHandler.handleError(throwable, responseClass) : null;
        return Observable.error(parsed != null ? parsed : new Throwable("Remote call error"));
    }

    private ObservableSource mapCommonError(Throwable throwable) {
        return toErrorResponse(throwable, ResponseCommonV2.class);
    }

    private ObservableSource mapCommonErrorFallback(Throwable throwable) {
        return toErrorResponse(throwable, ResponseCommonV2.class);
    }

    private ObservableSource mapAppVersionError(Throwable throwable) {
        return toErrorResponse(throwable, AppVersionResponseV2.class);
    }

    private ObservableSource mapAppVersionErrorFallback(Throwable throwable) {
        return toErrorResponse(throwable, AppVersionResponseV2.class);
    }

    private ObservableSource mapOnBoardingError(Throwable throwable) {
        return toErrorResponse(throwable, OnBoardingResponseV2.class);
    }

    private ObservableSource mapEndpointsError(Throwable throwable) {
        return toErrorResponse(throwable, EndpointsResponseV2.class);
    }

    private ObservableSource mapPackageListError(Throwable throwable) {
        return toErrorResponse(throwable, PackageListResponseV2.class);
    }

    private ObservableSource mapRegistrationError(Throwable throwable) {
        return toErrorResponse(throwable, RegistrationResponseV2.class);
    }

    private ObservableSource mapRegistrationErrorFallback(Throwable throwable) {
        return toErrorResponse(throwable, RegistrationResponseV2.class);
    }

    private ObservableSource mapRestrictPackageError(Throwable throwable) {
        return toErrorResponse(throwable, RestrictPackageResponseV2.class);
    }

    private ObservableSource mapLduTokenError(Throwable throwable) {
        return toErrorResponse(throwable, LDUTokenResponseV2.class);
    }

    @Override
    public Observable<PackageListResponseV2> fetchPackageList(Retrofit apiFactory, long lastRequestedTime, String country, String language) {
        // The service is created at call time, but the lambda in defer runs on each subscription.
        // The log line, the token headers and the request are therefore all produced then, on an
        // io thread. Resubscribing sends a new request with freshly built headers.
        ProvisionApi apiService = apiFactory.create(ProvisionApi.class);
        return Observable.defer(() -> {
            LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "getPackageList, lastRequestedTime : " + lastRequestedTime);
            return apiService.fetchPackageListV2(ApiHeaderFactory.buildUserTokenHeaders(), lastRequestedTime, country, language);
        }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapPackageListError(error));
    }

    @Override
    public Observable<RestrictPackageResponseV2> fetchRestrictPackages(Retrofit apiFactory, long lastRequestedTime, String country) {
        ProvisionApi apiService = apiFactory.create(ProvisionApi.class);
        return Observable.defer(() -> {
            LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "getRestrictPackage, lastRequestedTime : " + lastRequestedTime);
            // Uses the user-info headers, unlike the user-token headers of fetchPackageList, and
            // sends only the country string with the timestamp.
            return apiService.fetchRestrictPackages(ApiHeaderFactory.buildUserInfoHeaders(), lastRequestedTime, country);
        }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapRestrictPackageError(error));
    }

    @Override
    public Observable<ResponseCommonV2> deleteTokenFromUser(Retrofit apiFactory, SaInfo saInfo) {
        // Logged at call time, outside defer, so the line appears even if the Observable is never
        // subscribed; deleteToken below does the same.
        LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "deleteTokenFromUser");
        ProvisionApi apiService = apiFactory.create(ProvisionApi.class);
        // Headers come from the SaInfo passed in, not from SaHelper, so the caller decides which
        // account's token is deleted.
        return Observable.defer(() -> apiService.deleteCompanionToken(ApiHeaderFactory.buildSspHeaders(saInfo))).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapCommonErrorFallback(error));
    }

    @Override
    public Observable<ResponseCommonV2> deleteToken(Retrofit apiFactory, SaInfo saInfo) {
        LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "deleteToken");
        ProvisionApi apiService = apiFactory.create(ProvisionApi.class);
        // The user ID is read from saInfo inside defer, so it is taken at subscription. A null
        // saInfo throws there, and that error goes through mapCommonError like a failed request.
        return Observable.defer(() -> apiService.deleteUserToken(saInfo.getUserId(), ApiHeaderFactory.buildUserAuthHeaders(saInfo))).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapCommonError(error));
    }

    @Override
    public Observable<EndpointsResponseV2> fetchEndpoints(Retrofit apiFactory, long lastRequestedTime, String country, String language, String statusType) {
        ProvisionApi apiService = apiFactory.create(ProvisionApi.class);
        return Observable.defer(() -> {
            LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "getEndpoints, lastRequestedTime : " + lastRequestedTime);
            return apiService.fetchEndpointsV3(ApiHeaderFactory.buildUserIdHeaders(), lastRequestedTime, country, language, statusType);
        }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapEndpointsError(error));
    }

    @Override
    public Observable<LDUTokenResponseV2> fetchLduToken(Retrofit apiFactory) {
        ProvisionApi apiService = apiFactory.create(ProvisionApi.class);
        return Observable.defer(() -> {
            LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "getLDUToken");
            // Needs no account, user headers or timestamp, only the LDU headers.
            return apiService.fetchLduToken(ApiHeaderFactory.buildLduHeaders());
        }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapLduTokenError(error));
    }

    @Override
    public Observable<RegistrationResponseV2> postRegistration(Retrofit apiFactory, String updateMode, Map<String, Object> body) {
        // Without an available account the method fails at once with "No account". This error is
        // returned directly and does not pass through toErrorResponse.
        if (!SaHelper.isAccountAvailable()) {
            return Observable.error(new Throwable("No account"));
        }
        ProvisionApi apiService = apiFactory.create(ProvisionApi.class);
        SaInfo saInfo = SaHelper.getSaInfo();
        // With no cached SaInfo, a token is requested first and the user ID is read after it
        // arrives. Otherwise the SaInfo captured here supplies the user ID at subscription. The
        // two paths use different error mappers that behave the same.
        if (saInfo == null) {
            return withAccessToken(token -> {
                LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "postRegistration");
                // updateMode only shapes the headers through buildOptionalServiceHeaders; the body
                // map is sent as given.
                return apiService.registerUser(SaHelper.getSaInfo().getUserId(), ApiHeaderFactory.buildOptionalServiceHeaders(updateMode), body);
            }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapRegistrationErrorFallback(error));
        }
        return Observable.defer(() -> {
            LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "postRegistration");
            return apiService.registerUser(saInfo.getUserId(), ApiHeaderFactory.buildOptionalServiceHeaders(updateMode), body);
        }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapRegistrationError(error));
    }

    @Override
    public Observable<UserTypeResponseV2> fetchUserType(Retrofit apiFactory) {
        // Same account check and two paths as postRegistration, with base headers and no request
        // body.
        if (!SaHelper.isAccountAvailable()) {
            return Observable.error(new Throwable("No account"));
        }
        ProvisionApi apiService = apiFactory.create(ProvisionApi.class);
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return withAccessToken(token -> {
                LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "getUserType");
                return apiService.fetchUserType(SaHelper.getSaInfo().getUserId(), ApiHeaderFactory.buildBaseHeaders());
            }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapUserTypeError(error));
        }
        return Observable.defer(() -> {
            LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "getUserType");
            return apiService.fetchUserType(saInfo.getUserId(), ApiHeaderFactory.buildBaseHeaders());
        }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapUserTypeErrorFallback(error));
    }

    @Override
    public Observable<AppVersionResponseV2> postAppVersion(Retrofit apiFactory, String updateMode, Map<String, List> body) {
        if (!SaHelper.isAccountAvailable()) {
            // The message here is "NoAccount", while postRegistration and fetchUserType use "No
            // account".
            return Observable.error(new Throwable("NoAccount"));
        }
        ProvisionApi apiService = apiFactory.create(ProvisionApi.class);
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo == null) {
            return withAccessToken(token -> {
                // The whole body map is concatenated into the log line on every subscription.
                LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "postAppVersion, appVersions : " + body);
                return apiService.updateAppVersion(SaHelper.getSaInfo().getUserId(), ApiHeaderFactory.buildServiceHeaders(updateMode), body);
            }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapAppVersionError(error));
        }
        return Observable.defer(() -> {
            LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "postAppVersion, appVersions : " + body);
            return apiService.updateAppVersion(saInfo.getUserId(), ApiHeaderFactory.buildServiceHeaders(updateMode), body);
        }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapAppVersionErrorFallback(error));
    }

    @Override
    public Observable<OnBoardingResponseV2> fetchOnBoarding(Retrofit apiFactory, long lastRequestedTime, String country) {
        ProvisionApi apiService = apiFactory.create(ProvisionApi.class);
        return Observable.defer(() -> {
            LogModule.OnBoarding.info("ProvisioningRemoteDataSource", "getOnBoarding, lastRequestedTime : " + lastRequestedTime);
            // deviceName is null unless StubUtils reports unit test mode, in which case the stub
            // device name is sent with the request.
            String deviceName = StubUtils.isUnitTestMode() ? StubUtils.getUtDeviceName() : null;
            return apiService.fetchOnBoarding(ApiHeaderFactory.buildUserAppVersionHeaders(), lastRequestedTime, country, deviceName);
        }).subscribeOn(Schedulers.io()).onErrorResumeNext((Throwable error) -> mapOnBoardingError(error));
    }
}
