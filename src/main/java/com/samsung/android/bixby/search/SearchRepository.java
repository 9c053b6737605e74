/*
 * Holds the state of one search session: the query and locale from the last search() call, the
 * SearchResult stored by SearchResultSaver, and popular keywords cached through KeywordListSaver.
 * loadCapsules and loadHints page further results into the stored SearchResult, so search() has to
 * succeed before them or they fail at once. Recent-search calls just forward to
 * RecentSearchesStore, and the device and suggestion calls forward to the repositories.
 */
package com.samsung.android.bixby.search;

import android.content.Context;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SearchRepository {
    private List<String> cachedKeywords = new ArrayList<>();

    private String locale;

    private String query;

    private SearchResult searchResult;

    /**
     * Adds the new page to the stored result's list in place and returns that same stored object,
     * so every emitted page is the one growing instance.
     */
    private SearchResult appendCapsules(SearchResult result) {
        searchResult.getCapsuleList().addAll(result.getCapsuleList());
        return searchResult;
    }

    private SearchResult appendHints(SearchResult result) {
        searchResult.getHintList().addAll(result.getHintList());
        return searchResult;
    }

    private List storeKeywords(List list) {
        this.cachedKeywords = list;
        return cachedKeywords;
    }

    private SearchResult storeSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
        return searchResult;
    }

    public void saveRecentSearch(Context context, String keyword) {
        RecentSearchesStore.add(context, keyword);
    }

    public void clearRecentSearches(Context context) {
        RecentSearchesStore.clear(context);
    }

    /**
     * Reuses the query and locale saved by the last search().
     */
    public Single<SearchResult> loadCapsules(int offset) {
        if (searchResult == null) {
            return Single.error(new Exception("SearchResult is null"));
        }
        return ServiceAccessor.getAccountService()
                .searchContents(query, 30, offset, 0, 0, "capsule", locale)
                .map(this::appendCapsules);
    }

    public Single<SearchResult> loadHints(int offset) {
        if (searchResult == null) {
            return Single.error(new Exception("SearchResult is null"));
        }
        return ServiceAccessor.getAccountService()
                .searchContents(query, 0, 0, 30, offset, "hint", locale)
                .map(this::appendHints);
    }

    public Single<Device> fetchDevice() {
        return RepositoryProvider.getMemberRepository()
                .getDeviceFromLocal(BixbyCompanion.getDeviceId());
    }

    public Single<List<String>> getKeywords(boolean isExpired) {
        // The network is used when the caller reports expiry or the cache is empty. An empty
        // server list therefore causes a fresh fetch on the next call.
        if (isExpired || cachedKeywords.isEmpty()) {
            return ServiceAccessor.getAccountService().getPopularKeywords()
                    .map(new KeywordListSaver(this));
        }
        return Single.just(cachedKeywords);
    }

    public List<String> loadRecentSearches(Context context) {
        return RecentSearchesStore.getRecentSearches(context);
    }

    public Single<SearchResult> search(String keyword, String locale) {
        // Saved before the request runs, so later paging uses this query and locale even if this
        // search fails.
        this.query = keyword;
        this.locale = locale;

        return ServiceAccessor.getAccountService().searchContents(query, 30, 0, 30, 0, "all", locale)
                .map(new SearchResultSaver(this));
    }

    public Single<KeywordList> fetchKeywordList(String keyword, String locale) {
        return ServiceAccessor.getAccountService().getSuggestionKeywords(keyword, locale);
    }

   public void removeRecentSearch(Context context, String keyword) {
        RecentSearchesStore.remove(context, keyword);
    }

    /**
     * Called by KeywordListSaver. It caches the list and returns the same list unchanged.
     */
    public List onKeywordsLoaded(List list) {
        storeKeywords(list);
        return list;
    }

    /**
     * Called by SearchResultSaver. It replaces the stored result that later paging appends to.
     */
    public SearchResult onSearchResultLoaded(SearchResult result) {
        storeSearchResult(result);
        return result;
    }
}
