/*
 * RxJava map step that hands a freshly loaded keyword list to SearchRepository, which caches it,
 * then passes the same list on downstream.
 */
package com.samsung.android.bixby.search;

import io.reactivex.functions.Function;

import java.util.List;

public final class KeywordListSaver implements Function<List<String>, List<String>> {
    public final SearchRepository repository;

    public KeywordListSaver(SearchRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<String> apply(List<String> keywordList) {
        return repository.onKeywordsLoaded(keywordList);
    }
}
