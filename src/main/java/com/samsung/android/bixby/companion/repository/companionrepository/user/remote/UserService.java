/*
 * Declares, as a Retrofit interface, the HTTP endpoints for per-user capsule, category, section
 * and hint data. Request bodies are converted from the value objects, and responses are parsed
 * into ResponseCommon wrappers. Fetches return a Single that emits one parsed response. State
 * changes are PUTs returning a Completable that only signals success or failure. No request is
 * sent until the Single or Completable is subscribed, and each subscription sends a new request.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.user.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.common.vo.capsule.requestbody.CapsuleFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.EnabledCapsuleInfoList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SectionHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.SuggestedHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.CategoryUpdateRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.GlobalSectionItemList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.LowConfidenceHintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.LowConfidenceHintRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.SectionFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.user.UserCategoryList;

public interface UserService {

    /**
     * Paths start with '/', so Retrofit resolves them against the host of the base URL, dropping
     * any path the base URL carries.
     */
    @POST("/companion/v2/user/capsule-simple-list/fetch")
    Single<ResponseCommon<CapsuleSimpleList>> getEnabledCapsuleListFetch(@Body CapsuleFetchRequestBody requestBody);

    /**
     * Retrofit leaves null query values out of the URL, and a null languageCode omits the header,
     * so each argument here may be null.
     */
    @GET("/companion/v1/user/capsule-id-list")
    Single<ResponseCommon<EnabledCapsuleInfoList>> getEnabledCapsuleInfoWithLanguageSingle(@Query("isCache") Boolean isCache,
                                                                                        @Query("detailType") String detailType,
                                                                                        @Query("capsuleId") String capsuleId,
                                                                                        @Header("x-bixby-language-code") String languageCode);

    @POST("/companion/v1/user/default/capsule-category-relation-list/fetch")
    Single<ResponseCommon<UserCategoryList>> getUserDefaultCapsuleCategoryRelationList(@Body CategoryFetchRequestBody requestBody);

    @POST("/companion/v1/user/low-confidence/hint-list/fetch")
    Single<ResponseCommon<LowConfidenceHintList>> getLowConfidenceListFetch(@Body LowConfidenceHintRequestBody requestBody);

    @PUT("/companion/v1/user/capsule-list/{capsuleId}/state")
    Completable updateEnabledCapsuleCompletable(@Path("capsuleId") String id,
                                        @Body RequestBody body);

    /**
     * Both ids are URL-encoded into the path; only the body is converted, from
     * CategoryUpdateRequestBody.
     */
    @PUT("/companion/v1/user/category-list/{categoryId}/capsule-list/{capsuleId}/state")
    Completable updateCategoryCapsuleStateCompletable(@Path("categoryId") String categoryId,
                                              @Path("capsuleId") String capsuleId,
                                              @Body CategoryUpdateRequestBody body);

    @POST("/companion/v2/user/suggested/hint-list/fetch")
    Single<ResponseCommon<SectionHintList>> getSectionHintListFetch(@Body SuggestedHintRequestBody body);

    @POST("/companion/v2/user/section/capsule-simple-list/fetch")
    Single<ResponseCommon<GlobalSectionItemList>> getSectionWithEnabledCapsuleFetchSingle(@Body SectionFetchRequestBody requestBody);

    /**
     * Same request and response types as the v2 method above; only the versioned path differs.
     */
    @POST("/companion/v3/user/section/capsule-simple-list/fetch")
    Single<ResponseCommon<GlobalSectionItemList>> getSectionsWithEnabledCapsules(@Body SectionFetchRequestBody requestBody);

}
