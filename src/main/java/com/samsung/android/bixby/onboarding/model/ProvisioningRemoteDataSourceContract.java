/*
 * Declares the remote provisioning calls that on-boarding makes through Retrofit, each returning
 * an RxJava Observable of one response type. Callers pass the Retrofit instance on every call,
 * together with request values such as the last requested time, country codes, client id or
 * account info.
 */
package com.samsung.android.bixby.onboarding.model;

import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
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

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public interface ProvisioningRemoteDataSourceContract {

  /**
   * The last requested time is sent with the country code, mobile country code and client id.
   */
  Observable<EndpointsResponseV2> requestEndpoints(
      Retrofit retrofit,
      long lastRequestedTime,
      String countryCode,
      String mobileCountryCode,
      String clientId);

  Observable<OnBoardingResponseV2> requestOnBoarding(Retrofit retrofit, long lastRequestedTime, String countryCode);

  /**
   * Needs only Retrofit, because the user comes from the account helper inside the implementation.
   */
  Observable<UserTypeResponseV2> requestUserType(Retrofit retrofit);

  /**
   * The client id goes into the request headers, and the map is sent as the registration body.
   */
  Observable<RegistrationResponseV2> requestRegistration(
      Retrofit retrofit, String clientId, Map<String, Object> registrationBody);

  /**
   * The map of application versions is sent with the client id.
   */
  Observable<AppVersionResponseV2> requestAppVersion(
      Retrofit retrofit, String clientId, Map<String, List> appVersions);

  Observable<LDUTokenResponseV2> requestLDUToken(Retrofit retrofit);

  /**
   * Uses the same last-requested-time and country-code parameters as requestOnBoarding.
   */
  Observable<RestrictPackageResponseV2> requestRestrictPackage(
      Retrofit retrofit, long lastRequestedTime, String countryCode);

  Observable<PackageListResponseV2> requestPackageList(
      Retrofit retrofit,
      long lastRequestedTime,
      String countryCode,
      String mobileCountryCode);

  /**
   * Both delete calls take the account info explicitly instead of reading it inside the
   * implementation.
   */
  Observable<ResponseCommonV2> deleteToken(Retrofit retrofit, SaInfo saInfo);

  Observable<ResponseCommonV2> deleteTokenFromUser(Retrofit retrofit, SaInfo saInfo);
}
