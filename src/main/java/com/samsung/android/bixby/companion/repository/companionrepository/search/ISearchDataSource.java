/*
 * Contract for search data: popular keywords, keyword suggestions and content search. The capsule
 * and hint results each have their own limit and offset pair, so they page independently.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.search;

import io.reactivex.Single;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;

import java.util.List;

public interface ISearchDataSource {

    Single<List<String>> getPopularKeywords();

    Single<KeywordList> getSuggestedKeywordList(String keyword, String targetDevice);

    Single<SearchResult> getSearchResult(String query, int capsuleLimit, int capsuleOffset, int hintLimit, int hintOffset, String contentType, String targetDevice);

}
