/*
 * Retrofit interface for the search endpoints used by AccountStore; every response is a
 * ResponseCommon envelope that the caller unwraps. All paths start with a slash, so Retrofit
 * resolves them from the host root of the base URL rather than below its path.
 */
package com.samsung.android.bixby.companion.repository.search.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.PopularKeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AuthConfig {
    @GET("/v1/entity/bixby/search/trend/keywords")
    Single<ResponseCommon<PopularKeywordList>> getTrendKeywords();

    /**
     * Each argument becomes one query parameter; Retrofit leaves out a String passed as null,
     * while the int paging values are always sent, for example capsuleLimit=10&capsuleOffset=0.
     */
    @GET("/v1/entity/bixby/search/companion/contents")
    Single<ResponseCommon<SearchResult>> searchContents(@Query("query") String query,
                                                            @Query("capsuleLimit") int capsuleLimit,
                                                            @Query("capsuleOffset") int capsuleOffset,
                                                            @Query("hintLimit") int hintLimit,
                                                            @Query("hintOffset") int hintOffset,
                                                            @Query("contentType") String contentType,
                                                            @Query("targetDevice") String targetDevice
    );

    @GET("/v1/entity/bixby/search/companion/suggestion/keywords")
    Single<ResponseCommon<KeywordList>> getSuggestionKeywords(@Query("query") String query, @Query("targetDevice") String targetDevice);

}
