/*
 * Declares, as a Retrofit interface, the search endpoints for keyword suggestions, trending
 * keywords and content search. Suggestion and content search each come in two forms that hit the
 * same path. The "Old" form describes the device with deviceType and deviceSubtype, while the
 * other form sends a single targetDevice value. SearchRepository calls only the targetDevice
 * forms. Every response is wrapped in ResponseCommon and returned as an RxJava 2 Single.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.search.remote;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.PopularKeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;

public interface SearchService {
    /**
     * Shares its path with getSuggestedKeywordList and differs only in the device query parameters
     * it sends.
     */
    @GET("/v1/entity/bixby/search/companion/suggestion/keywords")
    Single<ResponseCommon<KeywordList>> getSuggestedKeywordListOld(
            @Query("query") String query,
            @Query("deviceType") String deviceType,
            @Query("deviceSubtype") String deviceSubtype);

    @GET("/v1/entity/bixby/search/companion/suggestion/keywords")
    Single<ResponseCommon<KeywordList>> getSuggestedKeywordList(
            @Query("query") String query,
            @Query("targetDevice") String targetDevice);

    /**
     * Takes no parameters, so every call requests the same trending keyword list.
     */
    @GET("/v1/entity/bixby/search/trend/keywords")
    Single<ResponseCommon<PopularKeywordList>> getPopularKeywords();

    /**
     * Shares its path with getSearchResult and identifies the device by type and subtype instead
     * of targetDevice.
     */
    @GET("/v1/entity/bixby/search/companion/contents")
    Single<ResponseCommon<SearchResult>> getSearchResultOld(
            @Query("query") String query,
            @Query("deviceType") String deviceType,
            @Query("deviceSubtype") String deviceSubtype,
            @Query("capsuleLimit") int capsuleLimit,
            @Query("capsuleOffset") int capsuleOffset,
            @Query("hintLimit") int hintLimit,
            @Query("hintOffset") int hintOffset,
            @Query("contentType") String contentType);

    /**
     * The capsule and hint ranges are independent; for example, capsuleLimit 10 with capsuleOffset
     * 0 and hintLimit 5 with hintOffset 5 asks for the first ten capsules and the second page of
     * five hints.
     */
    @GET("/v1/entity/bixby/search/companion/contents")
    Single<ResponseCommon<SearchResult>> getSearchResult(
            @Query("query") String query,
            @Query("capsuleLimit") int capsuleLimit,
            @Query("capsuleOffset") int capsuleOffset,
            @Query("hintLimit") int hintLimit,
            @Query("hintOffset") int hintOffset,
            @Query("contentType") String contentType,
            @Query("targetDevice") String targetDevice);
}
