/*
 * Declares the Retrofit endpoints of the capsule store: staff picks, capsule lists per section,
 * category lists, capsule detail, discovery capsules and hints, section lists and capsule reports.
 * Retrofit builds the implementation, and each call sends its request only when the returned
 * Single or Completable is subscribed. Read calls come back wrapped in ResponseCommon, whose
 * payload the caller has to unwrap. The report call yields only completion or an error. Every path
 * starts with a slash, so Retrofit resolves it from the host root rather than appending it to any
 * path in the base URL.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.service.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.Capsule;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleBaseList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleListPerSectionRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CapsuleReportRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CategoryListByTarget;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.CategoryListFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.HintList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.SectionList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.SectionListRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.service.StaffPickList;

public interface StoreService {

    /**
     * Get a staff pick capsule list.
     */
    @GET("/companion/v1/capsule/staff-picks/capsule-simple-list")
    Single<ResponseCommon<StaffPickList>> getStaffPickListSingle(@Query("numOfCapsule") int numOfCapsule,
                                                              @Query("staffPickId") String staffPickId,
                                                              @Query("priority") Integer priority);


    /**
     * Only the /v3/capsule paths (this one, the discovery calls and the section list) sit outside
     * the /companion prefix. Everything this request carries travels in the serialized body, not
     * the URL. The two category fetch methods below take the same body type and response type, and
     * differ only in the v2 or v3 segment of their path.
     */
    @POST("/v3/capsule/mp-capsules")
    Single<ResponseCommon<CapsuleSimpleList>> getCapsuleSimplePagingListSingleBySectionId(@Body CapsuleListPerSectionRequestBody requestBody);

    /**
     * Get a category list.
     */
    @POST("/companion/v2/capsule/category-list/fetch")
    Single<ResponseCommon<CategoryListByTarget>> fetchCategoryListSingle(@Body CategoryListFetchRequestBody requestBody);


    /**
     * Get a category list for the detail view.
     */
    @POST("/companion/v3/capsule/category-list/fetch")
    Single<ResponseCommon<CategoryListByTarget>> fetchCategoryListSingleForDetail(@Body CategoryListFetchRequestBody requestBody);


    /**
     * Register a capsule report.
     */
    @POST("/companion/v1/capsule/{capsuleId}/report")
    Completable registerReportByCapsuleIdCompletable(@Path("capsuleId") String capsuleId,
                                             @Body CapsuleReportRequestBody requestBody);

    /**
     * Get a capsule detail by capsule id.
     */
    @GET("/companion/v1/capsule/{capsuleId}")
    Single<ResponseCommon<Capsule>> getCapsuleDetail(@Path("capsuleId") String capsuleId);

    /**
     * Get a discovery capsule list of the given count.
     */
    @GET("/v3/capsule/capsules")
    Single<ResponseCommon<CapsuleBaseList>> getDiscoveryCapsuleList(@Query("count") int count);

    /**
     * Get a discovery hint list of the given count.
     */
    @GET("/v3/capsule/hints")
    Single<ResponseCommon<HintList>> getDiscoveryHintList(@Query("desiredHintCount") int count);

    /**
     * Get a section list.
     */
    @POST("/v3/capsule/section/section-list")
    Single<ResponseCommon<SectionList>> getSectionListSingle(@Body SectionListRequestBody requestBody);
}
