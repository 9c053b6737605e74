/*
 * Declares the Retrofit HTTP endpoints for provisioning data, user type and registration, package
 * lists, the LDU token, token deletion and app-version reporting. A Retrofit instance, such as one
 * built by ConfigServiceFactory, generates the implementation. Each method returns an RxJava 2
 * Observable that sends its request when subscribed. @HeaderMap sends every entry of the given map
 * as a request header, and the ConfigApiHeader builders produce those maps. All paths start with
 * "/", so Retrofit resolves them against the host of the base URL and ignores any path the base
 * URL has.
 */
package com.samsung.android.bixby.onboarding.model.remote;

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
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConfigService {
    /**
     * clientLastTimestamp is always sent; Retrofit leaves out any String query parameter whose
     * value is null.
     */
    @GET("/provisioning/api/v3/endpoints")
    Observable<EndpointsResponseV2> getEndpoints(@HeaderMap Map<String, String> headerMap,
                                        @Query("clientLastTimestamp")long clientLastTimestamp,
                                        @Query("registeredCountryCode") String registeredCountryCode,
                                        @Query("bixbyLanguageCode") String bixbyLanguageCode,
                                        @Query("accountCountryCode") String accountCountryCode);

    /**
     * virtualDeviceModel is an optional filter in the same way: a null value drops the parameter.
     */
    @GET("/provisioning/api/v1/onboarding")
    Observable<OnBoardingResponseV2> getOnBoarding(@HeaderMap Map<String, String> headerMap,
                                              @Query("clientLastTimestamp") long clientLastTimestamp,
                                              @Query("destination") String destination,
                                              @Query("virtualDeviceModel") String virtualDeviceModel);

    /**
     * Retrofit substitutes {userId} with the URL-encoded argument; the factory's logging
     * interceptor masks that id in the logged URL.
     */
    @GET("/member/api/v1/users/{userId}/usertype")
    Observable<UserTypeResponseV2> getUserType(@Path("userId") String userId, @HeaderMap Map<String, String> headerMap);

    /**
     * The Gson converter writes the parameter map to the request body as a JSON object.
     */
    @POST("/member/api/v2/users/{userId}/registration")
    Observable<RegistrationResponseV2> postRegistration(@Path("userId") String userId,
                                                      @HeaderMap Map<String, String> headerMap,
                                                      @Body Map<String, Object> parameters);


    @GET("/provisioning/api/v1/restrict/package")
    Observable<RestrictPackageResponseV2> getRestrictPackage(@HeaderMap Map<String, String> headerMap,
                                                         @Query("clientLastTimestamp") long clientLastTimestamp,
                                                         @Query("destination") String destination);

    @GET("/provisioning/api/v1/package-list")
    Observable<PackageListResponseV2> getPackageList(@HeaderMap Map<String, String> headerMap,
                                                  @Query("clientLastTimestamp") long clientLastTimestamp,
                                                  @Query("destination") String destination,
                                                  @Query("type") String type);

    @GET("/provisioning/api/v1/ldu/token")
    Observable<LDUTokenResponseV2> getLDUToken(@HeaderMap Map<String, String> headerMap);

    /**
     * Sends no body; the user is named both in the path and in the headers.
     */
    @DELETE("/member/api/v1/users/{userId}/deletetoken")
    Observable<ResponseCommonV2> deleteToken(@Path("userId") String userId, @HeaderMap Map<String, String> headerMap);

    /**
     * Has no path parameter, so the user is known only from the headers.
     */
    @DELETE("/companion/v1/user/deletetoken")
    Observable<ResponseCommonV2> deleteTokenFromUser(@HeaderMap Map<String, String> headerMap);

    /**
     * The body uses a raw List value type; Gson writes each list as a JSON array.
     */
    @POST("/member/api/v1/users/{userId}/appversion")
    Observable<AppVersionResponseV2> postAppVersion(@Path("userId") String userId,

                                                 @HeaderMap Map<String, String> headerMap,
                                                 @Body Map<String, List> parameters);


}
