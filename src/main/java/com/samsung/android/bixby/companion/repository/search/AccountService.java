package com.samsung.android.bixby.companion.repository.search;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;

import f.d.x;

import java.util.List;

/**
 * Search queries. Capsule and hint results are paged separately, each with its own limit and
 * offset.
 */
public interface AccountService {

    x<List<String>> getPopularKeywords();

    x<SearchResult> searchContents(String query, int capsuleLimit, int capsuleOffset, int hintLimit,
                                                   int hintOffset, String contentType, String targetDevice);

    x<KeywordList> getSuggestionKeywords(String query, String targetDevice);
}
