/*
 * Serves search data by calling the remote SearchService and removing the ResponseCommon wrapper
 * from each response. Every method fetches the service anew from the CompanionServiceMgr singleton
 * and maps the response to its detail payload. Popular keywords are unwrapped one step further, to
 * a plain list of strings. Nothing is cached here, so each subscription triggers a new network
 * request.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.search;

import io.reactivex.Single;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.search.remote.SearchService;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.PopularKeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;

import java.util.List;

public class SearchRepository implements ISearchDataSource {

    /**
     * Asks the manager each time instead of storing the service in a field, so this class holds no
     * state.
     */
    private SearchService getSearchService() {
        return CompanionServiceMgr.INSTANCE.getSearchService();
    }

    @Override
    public Single<List<String>> getPopularKeywords() {
        // The request is issued only when the returned Single is subscribed to, not when this
        // method runs.
        Single<ResponseCommon<PopularKeywordList>> popularKeywords = getSearchService().getPopularKeywords();
        // Two chained stages: the response is unwrapped to its detail first, then to its keywords.
        Single<PopularKeywordList> unwrapped = popularKeywords.map(ResponseCommon::getDetail);
        // In RxJava 2, if a mapper returns null, the Single fails with a NullPointerException
        // instead of emitting a value.
        return unwrapped.map(PopularKeywordList::getKeywords);
    }

    @Override
    public Single<KeywordList> getSuggestedKeywordList(String keyword, String targetDevice) {
        Single<ResponseCommon<KeywordList>> suggestedKeywordList = getSearchService().getSuggestedKeywordList(keyword, targetDevice);
        // Only the detail is taken here, unlike getPopularKeywords, which also unwraps the list.
        return suggestedKeywordList.map(ResponseCommon::getDetail);
    }

    @Override
    public Single<SearchResult> getSearchResult(String query, int capsuleLimit, int capsuleOffset, int hintLimit, int hintOffset, String contentType, String targetDevice) {
        // All seven arguments are passed through unchanged, and the paging ranges and filters are
        // left for the server to apply.
        Single<ResponseCommon<SearchResult>> searchResult = getSearchService().getSearchResult(query, capsuleLimit, capsuleOffset, hintLimit, hintOffset, contentType, targetDevice);
        return searchResult.map(ResponseCommon::getDetail);
    }
}
