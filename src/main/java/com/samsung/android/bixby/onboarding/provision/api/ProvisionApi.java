package com.samsung.android.bixby.onboarding.provision.api;

import com.samsung.android.bixby.onboarding.model.responsedata.AppVersionResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.EndpointsResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.LDUTokenResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.OnBoardingResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.PackageListResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RegistrationResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.ResponseCommonV2;
import com.samsung.android.bixby.onboarding.model.responsedata.RestrictPackageResponseV2;
import com.samsung.android.bixby.onboarding.model.responsedata.UserTypeResponseV2;

import f.d.q;

import java.util.List;
import java.util.Map;

import m.s.a;
import m.s.f_2;
import m.s.j_2;
import m.s.o;
import m.s.s;
import m.s.t;

/**
 * Request definitions for the provisioning and member services. Paths containing {userId} embed a
 * user id. ConfigRetrofitFactory replaces the signed-in user's id with {userId} when it logs
 * request URLs.
 */
public interface ProvisionApi {
  @m.s.b_2("/companion/v1/user/deletetoken")
  q<ResponseCommonV2> deleteCompanionToken(@j_2 Map<String, String> headers);

  @m.s.b_2("/member/api/v1/users/{userId}/deletetoken")
  q<ResponseCommonV2> deleteUserToken(@s("userId") String userId,
      @j_2 Map<String, String> headers);

  /**
   * ProvisionPrefs keeps one last timestamp for each of the endpoint, onboarding, package-list v2
   * and restrict-package fetches. Each of these reads as 1 until it is first stored.
   */
  @f_2("/provisioning/api/v3/endpoints")
  q<EndpointsResponseV2> fetchEndpointsV3(@j_2 Map<String, String> headers,
      @t("clientLastTimestamp") long clientLastTimestamp,
      @t("registeredCountryCode") String registeredCountryCode,
      @t("bixbyLanguageCode") String bixbyLanguageCode,
      @t("accountCountryCode") String accountCountryCode);

  @f_2("/provisioning/api/v1/onboarding")
  q<OnBoardingResponseV2> fetchOnBoarding(@j_2 Map<String, String> headers,
      @t("clientLastTimestamp") long clientLastTimestamp, @t("destination") String destination,
      @t("virtualDeviceModel") String virtualDeviceModel);

  @f_2("/provisioning/api/v2/package-list")
  q<PackageListResponseV2> fetchPackageListV2(@j_2 Map<String, String> headers,
      @t("clientLastTimestamp") long clientLastTimestamp, @t("destination") String destination,
      @t("languageCode") String languageCode);

  @f_2("/provisioning/api/v1/restrict/package")
  q<RestrictPackageResponseV2> fetchRestrictPackages(@j_2 Map<String, String> headers,
      @t("clientLastTimestamp") long clientLastTimestamp, @t("destination") String destination);

  @f_2("/provisioning/api/v1/ldu/token")
  q<LDUTokenResponseV2> fetchLduToken(@j_2 Map<String, String> headers);

  @f_2("/member/api/v1/users/{userId}/usertype")
  q<UserTypeResponseV2> fetchUserType(@s("userId") String userId,
      @j_2 Map<String, String> headers);

  @o("/member/api/v2/users/{userId}/registration")
  q<RegistrationResponseV2> registerUser(@s("userId") String userId,
      @j_2 Map<String, String> headers, @a Map<String, Object> body);

  /**
   * The body is a raw-typed Map of Lists, so element types are not checked at compile time.
   */
  @o("/member/api/v1/users/{userId}/appversion")
  q<AppVersionResponseV2> updateAppVersion(@s("userId") String userId,
      @j_2 Map<String, String> headers, @a Map<String, List> body);
}
