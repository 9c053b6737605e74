/*
 * Builds the RxJava Observables for the provisioning server calls, creating a ConfigService from
 * the caller's Retrofit on each call. Every request is deferred until subscription, subscribed on
 * the io scheduler, and logged when it runs. Any failure is routed through handleErrorResult,
 * which turns it into an error from HttpExceptionHandler or a generic "Remote call error". The
 * user type, registration and app version calls need a signed-in account. When no SaInfo is cached
 * yet, they first request an account token and then read SaInfo again before calling the server.
 */
package com.samsung.android.bixby.onboarding.model;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.stub.StubUtils;
import com.samsung.android.bixby.onboarding.model.remote.ConfigApiHeader;
import com.samsung.android.bixby.onboarding.model.remote.ConfigService;
import com.samsung.android.bixby.onboarding.model.responsedata.AppVersionResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.LDUTokenResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.ResponseCommonV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.UserTypeResponseV2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class ProvisioningRemoteDataSource implements ProvisioningRemoteDataSourceContract {

  private static final String TAG = "ProvisioningRemoteDataSource";

  /**
   * Written only inside the synchronized getInstance, and volatile so other threads see the
   * finished object.
   */
  public static volatile ProvisioningRemoteDataSource INSTANCE;

  /**
   * Synchronized, so two threads calling at once cannot both see null and each build an instance.
   */
  public static synchronized ProvisioningRemoteDataSource getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new ProvisioningRemoteDataSource();
    }

    return INSTANCE;
  }

  @Override
  public Observable<EndpointsResponseV2> requestEndpoints(
      Retrofit retrofit,
      long lastRequestedTime,
      String countryCode,
      String mobileCountryCode,
      String clientId) {
    // A new service proxy is created on every call, so a different Retrofit argument can point the
    // request at a different base URL.
    ConfigService configService = retrofit.create(ConfigService.class);

    // Defer keeps the log line and the service call from running until subscription, so each
    // resubscription sends a fresh request with the captured arguments.
    return Observable.defer(
            () -> {
              Log.OnBoarding.i(TAG, "getEndpoints, lastRequestedTime : " + lastRequestedTime);
              return configService.getEndpoints(
                  ConfigApiHeader.getEndpointsHeaderMap(),
                  lastRequestedTime,
                  countryCode,
                  mobileCountryCode,
                  clientId);
            })
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext((Throwable cause) -> handleErrorResult(cause, EndpointsResponseV2.class));
  }

  @Override
  public Observable<OnBoardingResponseV2> requestOnBoarding(
      Retrofit retrofit, long lastRequestedTime, String countryCode) {
    ConfigService configService = retrofit.create(ConfigService.class);

    return Observable.defer(
            () -> {
              Log.OnBoarding.i(TAG, "getOnBoarding, lastRequestedTime : " + lastRequestedTime);
              // A device name is sent only for UT users; for everyone else the argument is null.
              String deviceName = StubUtils.isUTUser() ? StubUtils.getUTDeviceName() : null;
              return configService.getOnBoarding(
                  ConfigApiHeader.getOnBoardingHeaderMap(),
                  lastRequestedTime,
                  countryCode,
                  deviceName);
            })
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(
            (Throwable cause) -> handleErrorResult(cause, OnBoardingResponseV2.class));
  }

  @Override
  public Observable<UserTypeResponseV2> requestUserType(Retrofit retrofit) {
    // Checked before anything else, so without an account the caller gets an error at once with no
    // network work and no handleErrorResult conversion.
    if (!SaHelper.isAccountAvailable()) {
      return Observable.error(new Throwable("No account"));
    }

    ConfigService configService = retrofit.create(ConfigService.class);

    // SaInfo is read once here, and the branch taken depends on whether it is already cached at
    // call time.
    SaInfo saInfo = SaHelper.getSaInfo();
    if (saInfo == null) {
      // The token request runs first and the server call is chained with flatMap, so getUserType
      // only runs after a token arrives.
      return requestSaToken(
              saToken -> {
                Log.OnBoarding.i(TAG, "getUserType");
                // SaInfo is read again because the token request may have filled it in; if it is
                // still null the chain fails, and that error also passes through
                // handleErrorResult.
                if (SaHelper.getSaInfo() == null) {
                  Log.OnBoarding.i(TAG, "SaInfo is null");
                  return Observable.error(new Throwable("SaInfo is null"));
                }
                return configService.getUserType(
                    SaHelper.getSaInfo().getUserId(),
                    ConfigApiHeader.getUserTypeHeaderMap());
              })
          .subscribeOn(Schedulers.io())
          .onErrorResumeNext(
              (Throwable cause) -> handleErrorResult(cause, UserTypeResponseV2.class));
    } else {
      // Uses the SaInfo captured at call time, so the user id is fixed even if the account changes
      // before subscription.
      return Observable.defer(() -> {
            Log.OnBoarding.i(TAG, "getUserType");
            return configService.getUserType(
                saInfo.getUserId(),
                ConfigApiHeader.getUserTypeHeaderMap());
          })
          .subscribeOn(Schedulers.io())
          .onErrorResumeNext(
              (Throwable cause) -> handleErrorResult(cause, UserTypeResponseV2.class));
    }
  }

  @Override
  public Observable<RegistrationResponseV2> requestRegistration(
      Retrofit retrofit, String clientId, Map<String, Object> registrationBody) {
    // The same account check and two-branch token flow as requestUserType, here for posting the
    // registration body.
    if (!SaHelper.isAccountAvailable()) {
      return Observable.error(new Throwable("No account"));
    }

    ConfigService configService = retrofit.create(ConfigService.class);

    SaInfo saInfo = SaHelper.getSaInfo();
    if (saInfo == null) {
      return requestSaToken(
              saToken -> {
                Log.OnBoarding.i(TAG, "postRegistration");
                if (SaHelper.getSaInfo() == null) {
                  Log.OnBoarding.i(TAG, "SaInfo is null");
                  return Observable.error(new Throwable("SaInfo is null"));
                }
                return configService.postRegistration(
                    SaHelper.getSaInfo().getUserId(),
                    ConfigApiHeader.getRegistrationHeaderMap(clientId),
                    registrationBody);
              })
          .subscribeOn(Schedulers.io())
          .onErrorResumeNext(
              (Throwable cause) -> handleErrorResult(cause, RegistrationResponseV2.class));
    } else {
      return Observable.defer(() -> {
            Log.OnBoarding.i(TAG, "postRegistration");
            return configService.postRegistration(
                saInfo.getUserId(),
                ConfigApiHeader.getRegistrationHeaderMap(clientId),
                registrationBody);
          })
          .subscribeOn(Schedulers.io())
          .onErrorResumeNext(
              (Throwable cause) -> handleErrorResult(cause, RegistrationResponseV2.class));
    }
  }

  @Override
  public Observable<AppVersionResponseV2> requestAppVersion(
      Retrofit retrofit, String clientId, Map<String, List> appVersions) {
    // The same flow again for app versions, except that the no-account error message is
    // "NoAccount" instead of "No account".
    if (!SaHelper.isAccountAvailable()) {
      return Observable.error(new Throwable("NoAccount"));
    }

    ConfigService configService = retrofit.create(ConfigService.class);

    SaInfo saInfo = SaHelper.getSaInfo();
    if (saInfo == null) {
      return requestSaToken(
              saToken -> {
                Log.OnBoarding.i(TAG, "postAppVersion, appVersions : " + appVersions);
                if (SaHelper.getSaInfo() == null) {
                  Log.OnBoarding.i(TAG, "SaInfo is null");
                  return Observable.error(new Throwable("SaInfo is null"));
                }
                return configService.postAppVersion(
                    SaHelper.getSaInfo().getUserId(),
                    ConfigApiHeader.getAppVersionHeaderMap(clientId),
                    appVersions);
              })
          .subscribeOn(Schedulers.io())
          .onErrorResumeNext(
              (Throwable cause) -> handleErrorResult(cause, AppVersionResponseV2.class));
    } else {
      return Observable.defer(() -> {
            Log.OnBoarding.i(TAG, "postAppVersion, appVersions : " + appVersions);
            return configService.postAppVersion(
                saInfo.getUserId(),
                ConfigApiHeader.getAppVersionHeaderMap(clientId),
                appVersions);
          })
          .subscribeOn(Schedulers.io())
          .onErrorResumeNext(
              (Throwable cause) -> handleErrorResult(cause, AppVersionResponseV2.class));
    }
  }

  @Override
  public Observable<LDUTokenResponseV2> requestLDUToken(Retrofit retrofit) {
    // No account or token check is made here, unlike the user type, registration and app version
    // calls.
    ConfigService configService = retrofit.create(ConfigService.class);

    return Observable.defer(
        () -> {
          Log.OnBoarding.i(TAG, "getLDUToken");
          return configService.getLDUToken(ConfigApiHeader.getLDUTokenHeaderMap());
        })
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(
            (Throwable cause) -> handleErrorResult(cause, LDUTokenResponseV2.class));
  }

  @Override
  public Observable<RestrictPackageResponseV2> requestRestrictPackage(
      Retrofit retrofit, long lastRequestedTime, String countryCode) {
    // The last requested time and country code are passed to the server as they are, with no check
    // here.
    ConfigService configService = retrofit.create(ConfigService.class);

    return Observable.defer(
        () -> {
          Log.OnBoarding.i(TAG, "getRestrictPackage, lastRequestedTime : " + lastRequestedTime);
          return configService.getRestrictPackage(
              ConfigApiHeader.getRestrictPackageHeaderMap(),
              lastRequestedTime,
              countryCode);
        })
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(
            (Throwable cause) -> handleErrorResult(cause, RestrictPackageResponseV2.class));
  }

  @Override
  public Observable<PackageListResponseV2> requestPackageList(
      Retrofit retrofit,
      long lastRequestedTime,
      String countryCode,
      String mobileCountryCode) {
    // The same deferred pattern as requestEndpoints, with both the country code and the mobile
    // country code sent.
    ConfigService configService = retrofit.create(ConfigService.class);

    return Observable.defer(
        () -> {
          Log.OnBoarding.i(TAG, "getPackageList, lastRequestedTime : " + lastRequestedTime);
          return configService.getPackageList(
              ConfigApiHeader.getPackageListHeaderMap(),
              lastRequestedTime,
              countryCode,
              mobileCountryCode);
        })
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(
            (Throwable cause) -> handleErrorResult(cause, PackageListResponseV2.class));
  }

  @Override
  public Observable<ResponseCommonV2> deleteToken(Retrofit retrofit, SaInfo saInfo) {
    // Logged when the method is called, not on subscription as in the request methods above.
    Log.OnBoarding.i(TAG, "deleteToken");

    ConfigService configService = retrofit.create(ConfigService.class);

    // saInfo is used only when the deferred call runs, which reads its user id and builds the
    // delete headers from it.
    return Observable.defer(
            () ->
                configService.deleteToken(
                    saInfo.getUserId(), ConfigApiHeader.getDeleteTokenHeaderMap(saInfo)))
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(
            (Throwable cause) -> handleErrorResult(cause, ResponseCommonV2.class));
  }

  @Override
  public Observable<ResponseCommonV2> deleteTokenFromUser(Retrofit retrofit, SaInfo saInfo) {
    Log.OnBoarding.i(TAG, "deleteTokenFromUser");

    ConfigService configService = retrofit.create(ConfigService.class);

    // Only a header map built from saInfo is sent, with no user id argument as in deleteToken.
    return Observable.defer(
            () ->
                configService.deleteTokenFromUser(
                    ConfigApiHeader.getDeleteTokenFromUserHeaderMap(saInfo)))
        .subscribeOn(Schedulers.io())
        .onErrorResumeNext(
            (Throwable cause) -> handleErrorResult(cause, ResponseCommonV2.class));
  }

  /**
   * Returns an error Observable in every case: the result of HttpExceptionHandler for the given
   * response class when cause is not null, else a generic Throwable; a null result from the
   * handler also falls back to "Remote call error".
   */
  public final Observable handleErrorResult(Throwable cause, Class<? extends ResponseCommonV2> clazz) {
    Throwable e = null;
    if (cause != null) {
      e = HttpExceptionHandler.handleHttpException(cause, clazz);
    }
    if (e == null) {
      e = new Throwable("Remote call error");
    }
    return Observable.error(e);
  }

  /**
   * The token Observable is flatMapped into the given function; because callers add subscribeOn
   * after this, the token request is also subscribed on the io scheduler unless SaHelper sets its
   * own.
   */
  public final <T> Observable<T> requestSaToken(Function<String, Observable<T>> function) {
    return SaHelper.requestSaTokenObservable().flatMap(function);
  }
}
