/*
 * Declares the Retrofit HTTP endpoints for member and provisioning calls, which Retrofit turns
 * into request objects through create. Member paths take the user id as a path segment.
 * Provisioning paths take no arguments. Every call returns an Observable except the country list,
 * which returns a Single.
 */
package com.samsung.android.bixby.agent.data.memberapi;

import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryCodeResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.CountryListResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.LanguageSetResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveCompanionResponse;
import com.samsung.android.bixby.agent.data.memberrepository.provision.response.RetrieveResponseV3;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MemberProvisionApi {
    /**
     * Sends the JSON object as the request body and puts the user id into the path.
     */
    @POST("/member/api/v1/users/{userId}/registration/companion")
    Observable<ResponseSimple> registerCompanion(@Path("userId") String userId, @retrofit2.http.Body com.google.gson.JsonObject body);

    @GET("/provisioning/api/v1/countrycode")
    Observable<CountryCodeResponse> getCountryCode();

    /**
     * Retrofit adds both values as query parameters and leaves out a null one.
     */
    @GET("/member/api/v3/users/{userId}/retrieve")
    Observable<RetrieveResponseV3> retrieve(@Path("userId") String userId, @Query("languageCode") String languageCode, @Query("countryCode") String countryCode);

    @GET("/provisioning/api/v1/language/superset")
    Observable<LanguageSetResponse> getLanguageSet();

    @GET("/member/api/v1/users/{userId}/retrieve/companion")
    Observable<RetrieveCompanionResponse> retrieveCompanion(@Path("userId") String userId);

    @PUT("/member/api/v1/users/{userId}/companion/country")
    Observable<ResponseSimple> updateCompanionCountry(@Path("userId") String userId, @retrofit2.http.Body com.google.gson.JsonObject body);

    /**
     * Returns a Single because the caller expects exactly one list or an error.
     */
    @GET("/provisioning/api/v1/bixby/country")
    Single<CountryListResponse> getCountryList();

    /**
     * The map is serialized by the client's converter and sent as the POST body.
     */
    @POST("/member/api/v1/users/{userId}/tnc/optional")
    Observable<ResponseSimple> updateOptionalTnc(@Path("userId") String userId, @retrofit2.http.Body Map<String, List> body);
}
