/*
 * Search contract returning RxJava Singles: trending keywords as plain strings, a content search
 * with separate limit and offset pairs for capsules and hints, and suggestion keywords for a query
 * and target device.
 */
package com.samsung.android.bixby.companion.repository.search;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;

import io.reactivex.Single;

import java.util.List;

public interface AccountService {

    Single<List<String>> getPopularKeywords();

    Single<SearchResult> searchContents(String query, int capsuleLimit, int capsuleOffset, int hintLimit,
                                                   int hintOffset, String contentType, String targetDevice);

    Single<KeywordList> getSuggestionKeywords(String query, String targetDevice);
}
