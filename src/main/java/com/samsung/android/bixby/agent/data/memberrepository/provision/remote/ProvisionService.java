/*
 * Retrofit interface for the member and provisioning HTTP endpoints. Each method returns an RxJava
 * Observable that sends its request on subscription and emits the parsed response body. A failed
 * request is delivered as an error to the subscriber.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision.remote;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.LanguageSetResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveCompanionResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveResponseV3;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProvisionService {
    /*
     * TnC APIs
     */
    // Get preliminary TnCs
    @GET("/member/api/v3/users/{userId}/retrieve")
    Observable<RetrieveResponseV3> getRetrieve(@Path("userId") String userId,
                                               @Query("languageCode") String languageCode,
                                               @Query("countryCode") String countryCode);

    // Get companion information
    @GET("/member/api/v1/users/{userId}/retrieve/companion")
    Observable<RetrieveCompanionResponse> getRetrieveCompanion(@Path("userId") String userId);

    // Post optional agreement
    @POST("/member/api/v1/users/{userId}/tnc/optional")
    Observable<ResponseSimple> postOptionalTnc(@Path("userId") String userId,
                                               @Body Map<String, List> list);

    /*
     * Companion app registration API
     */
    // Register companion information
    @POST("/member/api/v1/users/{userId}/registration/companion")
    Observable<ResponseSimple> postRegistrationCompanion(@Path("userId") String userId, @Body JsonObject params);

    /*
     * Country API
     */
    // Get language set
    @GET("/provisioning/api/v1/language/superset")
    Observable<LanguageSetResponse> getLanguageSet();

    // Get country code
    @GET("/provisioning/api/v1/countrycode")
    Observable<CountryCodeResponse> getCountryCode();
}
