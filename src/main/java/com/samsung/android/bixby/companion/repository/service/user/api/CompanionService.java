/*
 * Declares the Retrofit HTTP endpoints for user-specific companion data: capsule lists, category
 * relations, global sections, suggested hints, device registration and capsule on/off state. Fetch
 * calls return a Single that emits one ResponseCommon-wrapped payload or an error. Write calls
 * return a Completable that only signals completion or failure, with no parsed response body.
 * Request bodies pass through the converter set on the Retrofit instance, except in
 * updateCapsuleState, whose raw OkHttp body is sent as given.
 */
package com.samsung.android.bixby.companion.repository.service.user.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.common.vo.capsule.requestbody.CapsuleFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleInfoList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SuggestedHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItemList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.SectionFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategoryList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserDeviceRequestBody;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CompanionService {
    @POST("/companion/v2/user/capsule-simple-list/fetch")
    Single<ResponseCommon<CapsuleSimpleList>> fetchCapsuleSimpleList(@Body CapsuleFetchRequestBody requestBody);

    @POST("/companion/v1/user/default/capsule-category-relation-list/fetch")
    Single<ResponseCommon<UserCategoryList>> fetchDefaultCategoryRelations(@Body CategoryFetchRequestBody requestBody);

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so isCache,
     * detailType and capsuleId are each optional here; the language goes as a request header, not
     * in the query.
     */
    @GET("/companion/v1/user/capsule-id-list")
    Single<ResponseCommon<EnabledCapsuleInfoList>> fetchEnabledCapsuleIds(@Query("isCache") Boolean isCache, @Query("detailType") String detailType, @Query("capsuleId") String capsuleId, @Header("x-bixby-language-code") String languageCode);

    @POST("/companion/v2/user/section/capsule-simple-list/fetch")
    Single<ResponseCommon<GlobalSectionItemList>> fetchGlobalSections(@Body SectionFetchRequestBody requestBody);

    /**
     * Takes the same request and returns the same response type as the v2 section fetch, so
     * callers pick the server version only by which method they call.
     */
    @POST("/companion/v3/user/section/capsule-simple-list/fetch")
    Single<ResponseCommon<GlobalSectionItemList>> fetchGlobalSectionsV3(@Body SectionFetchRequestBody requestBody);

    @POST("/companion/v2/user/suggested/hint-list/fetch")
    Single<ResponseCommon<SectionHintList>> fetchSuggestedHints(@Body SuggestedHintRequestBody requestBody);

    /**
     * POST creates the device entry and the PUT below updates it, both with the same body type.
     */
    @POST("/companion/v1/user/device")
    Completable registerDevice(@Body UserDeviceRequestBody requestBody);

    @PUT("/companion/v1/user/device")
    Completable updateDevice(@Body UserDeviceRequestBody requestBody);

    /**
     * Retrofit URL-encodes path values before substituting them, so an id containing reserved
     * characters still fills a single path segment.
     */
    @PUT("/companion/v1/user/capsule-list/{capsuleId}/state")
    Completable updateCapsuleState(@Path("capsuleId") String capsuleId, @Body RequestBody enabled);

    @PUT("/companion/v1/user/category-list/{categoryId}/capsule-list/{capsuleId}/state")
    Completable updateCategoryCapsuleState(@Path("categoryId") String categoryId, @Path("capsuleId") String capsuleId, @Body CategoryUpdateRequestBody requestBody);
}
