package com.samsung.android.bixby.companion.repository.companionrepository.search;

import io.reactivex.Single;

import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorHandlerMapper;
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorResponseMapper;
import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.search.remote.SearchService;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.PopularKeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;

import java.util.List;

import operators.SingleFlatMap;

/**
 * The service is looked up from CompanionServiceMgr on every call rather than stored in a field.
 */
public class SearchRepository implements ISearchDataSource {

    private SearchService getSearchService() {
        return CompanionServiceMgr.INSTANCE.getSearchService();
    }

    @Override
    public Single<List<String>> getPopularKeywords() {
        Single<ResponseCommon<PopularKeywordList>> popularKeywords = getSearchService().getPopularKeywords();
        ErrorResponseMapper responseMapper = new ErrorResponseMapper(6);
        // The raw SingleFlatMap type means the compiler never checks that the mappers produce
        // List<String>. A mismatch shows up only at runtime.
        SingleFlatMap unwrapped = new SingleFlatMap(popularKeywords, responseMapper, 1);
        ErrorHandlerMapper handlerMapper = new ErrorHandlerMapper(7);
        // Two chained stages: ErrorResponseMapper runs first, then ErrorHandlerMapper runs on its
        // result. Swapping them changes which mapper sees the raw response.
        return new SingleFlatMap(unwrapped, handlerMapper, 1);
    }

    @Override
    public Single<KeywordList> getSuggestedKeywordList(String keyword, String targetDevice) {
        Single<ResponseCommon<KeywordList>> suggestedKeywordList = getSearchService().getSuggestedKeywordList(keyword, targetDevice);
        ErrorResponseMapper responseMapper = new ErrorResponseMapper(5);
        // Only ErrorResponseMapper is applied here, unlike getPopularKeywords, which also chains
        // ErrorHandlerMapper.
        return new SingleFlatMap(suggestedKeywordList, responseMapper, 1);
    }

    @Override
    public Single<SearchResult> getSearchResult(String query, int capsuleLimit, int capsuleOffset, int hintLimit, int hintOffset, String contentType, String targetDevice) {
        Single<ResponseCommon<SearchResult>> searchResult = getSearchService().getSearchResult(query, capsuleLimit, capsuleOffset, hintLimit, hintOffset, contentType, targetDevice);
        ErrorHandlerMapper handlerMapper = new ErrorHandlerMapper(6);
        // Only ErrorHandlerMapper is applied here, with no ErrorResponseMapper stage before it.
        return new SingleFlatMap(searchResult, handlerMapper, 1);
    }
}
