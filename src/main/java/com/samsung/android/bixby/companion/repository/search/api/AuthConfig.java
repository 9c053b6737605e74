package com.samsung.android.bixby.companion.repository.search.api;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.PopularKeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;

import f.d.x;

import m.s.f_2;
import m.s.t;

/**
 * Search endpoints live under /v1/entity/bixby/search, not under /companion/v1 like the other
 * services.
 */
public interface AuthConfig {
    @f_2("/v1/entity/bixby/search/trend/keywords")
    x<ResponseCommon<PopularKeywordList>> getTrendKeywords();

    /**
     * Capsule results and hint results are paged independently, so each has its own limit and
     * offset pair.
     */
    @f_2("/v1/entity/bixby/search/companion/contents")
    x<ResponseCommon<SearchResult>> searchContents(@t("query") String query,
                                                            @t("capsuleLimit") int capsuleLimit,
                                                            @t("capsuleOffset") int capsuleOffset,
                                                            @t("hintLimit") int hintLimit,
                                                            @t("hintOffset") int hintOffset,
                                                            @t("contentType") String contentType,
                                                            @t("targetDevice") String targetDevice
    );

    @f_2("/v1/entity/bixby/search/companion/suggestion/keywords")
    x<ResponseCommon<KeywordList>> getSuggestionKeywords(@t("query") String query, @t("targetDevice") String targetDevice);

}
