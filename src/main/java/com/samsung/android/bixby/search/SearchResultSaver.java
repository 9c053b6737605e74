/*
 * RxJava map step that stores each search result in SearchRepository, which paging then appends
 * to, and passes the same result on downstream.
 */
package com.samsung.android.bixby.search;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;

import io.reactivex.functions.Function;

public final class SearchResultSaver implements Function<SearchResult, SearchResult> {
    public final SearchRepository repository;

    public SearchResultSaver(SearchRepository repository) {
        this.repository = repository;
    }

    @Override
    public SearchResult apply(SearchResult searchResult) {
        return repository.onSearchResultLoaded(searchResult);
    }
}
