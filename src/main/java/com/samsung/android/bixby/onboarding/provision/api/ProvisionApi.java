/*
 * Declares the provisioning and member endpoints as a Retrofit interface, each method returning an
 * RxJava2 Observable to match the call adapter added in ConfigRetrofitFactory. Header maps such as
 * those from ApiHeaderFactory go in through @HeaderMap, user ids through @Path, and filters
 * through @Query. Every path starts with a slash, so Retrofit resolves it from the host root of
 * the base URL and drops any path the base URL carries.
 */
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProvisionApi {
  /**
   * Both DELETE calls send no body and expect a ResponseCommonV2. Apart from the headers, this one
   * passes no identifying data at all.
   */
  @retrofit2.http.DELETE("/companion/v1/user/deletetoken")
  Observable<ResponseCommonV2> deleteCompanionToken(@HeaderMap Map<String, String> headers);

  @retrofit2.http.DELETE("/member/api/v1/users/{userId}/deletetoken")
  Observable<ResponseCommonV2> deleteUserToken(@Path("userId") String userId,
      @HeaderMap Map<String, String> headers);

  @GET("/provisioning/api/v3/endpoints")
  Observable<EndpointsResponseV2> fetchEndpointsV3(@HeaderMap Map<String, String> headers,
      @Query("clientLastTimestamp") long clientLastTimestamp,
      @Query("registeredCountryCode") String registeredCountryCode,
      @Query("bixbyLanguageCode") String bixbyLanguageCode,
      @Query("accountCountryCode") String accountCountryCode);

  @GET("/provisioning/api/v1/onboarding")
  Observable<OnBoardingResponseV2> fetchOnBoarding(@HeaderMap Map<String, String> headers,
      @Query("clientLastTimestamp") long clientLastTimestamp, @Query("destination") String destination,
      @Query("virtualDeviceModel") String virtualDeviceModel);

  @GET("/provisioning/api/v2/package-list")
  Observable<PackageListResponseV2> fetchPackageListV2(@HeaderMap Map<String, String> headers,
      @Query("clientLastTimestamp") long clientLastTimestamp, @Query("destination") String destination,
      @Query("languageCode") String languageCode);

  @GET("/provisioning/api/v1/restrict/package")
  Observable<RestrictPackageResponseV2> fetchRestrictPackages(@HeaderMap Map<String, String> headers,
      @Query("clientLastTimestamp") long clientLastTimestamp, @Query("destination") String destination);

  @GET("/provisioning/api/v1/ldu/token")
  Observable<LDUTokenResponseV2> fetchLduToken(@HeaderMap Map<String, String> headers);

  @GET("/member/api/v1/users/{userId}/usertype")
  Observable<UserTypeResponseV2> fetchUserType(@Path("userId") String userId,
      @HeaderMap Map<String, String> headers);

  /**
   * The Gson converter serializes the body map to JSON. Its values are raw Objects, so each
   * value's runtime type decides its JSON shape.
   */
  @POST("/member/api/v2/users/{userId}/registration")
  Observable<RegistrationResponseV2> registerUser(@Path("userId") String userId,
      @HeaderMap Map<String, String> headers, @Body Map<String, Object> body);

  /**
   * The body holds raw List values, so Gson serializes each element by its runtime type.
   */
  @POST("/member/api/v1/users/{userId}/appversion")
  Observable<AppVersionResponseV2> updateAppVersion(@Path("userId") String userId,
      @HeaderMap Map<String, String> headers, @Body Map<String, List> body);
}
