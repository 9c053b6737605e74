/*
 * Declares Retrofit HTTP calls for capsule data: single capsules, capsule lists, hints, category
 * lists, staff picks and section lists, plus a report call that returns no data. Each call that
 * returns data gives a Single wrapping a ResponseCommon around its payload. No request is sent
 * until the result is subscribed, and each subscription sends its own request. Path values are put
 * into the URL template, query values are added after it, and request bodies are sent as they are
 * given.
 */
package com.samsung.android.bixby.companion.repository.remote.api;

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

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths start with a slash, so Retrofit resolves them from the host root of the base URL and drops
 * any path part that the base URL has.
 */
public interface CapsuleApi {
    /**
     * The capsuleId value replaces the {capsuleId} segment of the path.
     */
    @GET("/companion/v1/capsule/{capsuleId}")
    Single<ResponseCommon<Capsule>> getCapsule(@Path("capsuleId") String capsuleId);

    /**
     * The launchVersion argument is sent as the count query parameter.
     */
    @GET("/v3/capsule/capsules")
    Single<ResponseCommon<CapsuleBaseList>> getCapsules(@Query("count") int launchVersion);

    /**
     * Asks the server for the number of hints given by desiredHintCount, sent as a query
     * parameter.
     */
    @GET("/v3/capsule/hints")
    Single<ResponseCommon<HintList>> getHints(@Query("desiredHintCount") int desiredHintCount);

    /**
     * Request MP Capsules
     *
     * @return CapsuleSimpleList
     */
    @POST("/v3/capsule/mp-capsules")
    Single<ResponseCommon<CapsuleSimpleList>> fetchMpCapsules(@Body CapsuleListPerSectionRequestBody capsuleListPerSectionRequestBody);

    /**
     * Request category list by target
     *
     * @param categoryListFetchRequestBody request body of api
     * @return category list for the target
     */
    @POST("/companion/v3/capsule/category-list/fetch")
    Single<ResponseCommon<CategoryListByTarget>> fetchCategoryListV3(@Body CategoryListFetchRequestBody categoryListFetchRequestBody);

    /**
     * Takes the same request body and response type as fetchCategoryListV3, but calls the v2
     * endpoint.
     */
    @POST("/companion/v2/capsule/category-list/fetch")
    Single<ResponseCommon<CategoryListByTarget>> fetchCategoryListV2(@Body CategoryListFetchRequestBody requestBody);

    /**
     * Report capsule contents
     *
     * @param capsuleId                id of target capsule to report
     * @param capsuleReportRequestBody request body of api
     */
    @POST("/companion/v1/capsule/{capsuleId}/report")
    Completable reportCapsule(@Path("capsuleId") String capsuleId,
                      @Body CapsuleReportRequestBody capsuleReportRequestBody);

    /**
     * Sends three query parameters; when priority is null, Retrofit leaves that parameter out of
     * the URL.
     */
    @GET("/companion/v1/capsule/staff-picks/capsule-simple-list")
    Single<ResponseCommon<StaffPickList>> getStaffPickCapsules(@Query("numOfCapsule") int numOfCapsule,
                                                          @Query("staffPickId") String staffPickId,
                                                          @Query("priority") Integer priority);

    /**
     * Returns the SectionList that SectionDao.replaceSections takes when it stores sections for
     * one locale.
     */
    @POST("/v3/capsule/section/section-list")
    Single<ResponseCommon<SectionList>> getSectionList(@Body SectionListRequestBody requestBody);
}
