/*
 * Drives the search screen through three modes. Recent shows saved recent searches plus server
 * keywords, AutoComplete shows suggestions for partial input, and Search shows capsule and hint
 * results with show-more and show-less paging. Public entry points set the mode first, and the
 * recent-keyword, auto-complete and search callbacks check it before posting to marketItems, so
 * results that arrive after a mode switch are dropped. One searchDisposable holds the current
 * search, auto-complete or page load, and it is disposed whenever another replaces it; disposables
 * collects the keyword reloads. The device fetched in load is kept for hint filtering, and
 * capsuleCount and hintCount track how many results are shown.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.market.base.EventLogger;
import com.samsung.android.bixby.assistanthome.market.base.MarketBaseViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.search.analytics.SearchLogEvent;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.KeywordsViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.RecentItem;
import com.samsung.android.bixby.assistanthome.marketplace.search.item.SearchQuery;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.search.SearchRepository;

import androidx.core.util.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class SearchViewModel extends MarketBaseViewModel {
    private static final String TAG = "SearchViewModel";

    /**
     * One repository serves recent searches, keyword lists, search requests, paging loads and the
     * device fetch.
     */
    private final SearchRepository mRecentKeywordStore;
    private final MutableLiveData<SearchMode> modeLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> queryLiveData = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Mirrors the last value posted to modeLiveData; callbacks compare against this field because
     * postValue delivers asynchronously.
     */
    private SearchMode mode;
    /**
     * Passed with every search and auto-complete request; setSearchSource replaces it.
     */
    private String searchSource = "this";

    /**
     * Cached by onRecentKeywordsLoaded so buildAutoCompleteItems can filter recent searches
     * without reading the store again.
     */
    private List<String> recentKeywords = new ArrayList<>();
    private Disposable searchDisposable;

    /**
     * Stays null until the zip in load completes; while it is null, every hint falls back to the
     * capsule detail action.
     */
    private Device device;

    /**
     * Number of capsules and hints currently shown; search resets both to 0, and
     * combineSearchResults raises them to the first page.
     */
    private int capsuleCount = 0;
    private int hintCount = 0;

    public SearchViewModel(Application application) {
        super(application);
        mRecentKeywordStore = new SearchRepository();
    }

    /**
     * Used by replaceSubscription to stop the previous request before a new one takes its place;
     * it also posts true to errorVisible.
     */
    private void disposeSearch(Disposable searchDisposable) {
        searchDisposable.dispose();
        errorVisible.postValue(true);
    }

    /**
     * Steps down by five but never below the first two: 12 becomes 7, then 2, and 2 stays 2. The
     * same SearchResult is rebuilt, so no request is made.
     */
    private void showLessCapsules(SearchResult searchResult, List<String> popularKeywords,
                                  String query, Context context) {

        EventLogger.logEvent(SearchLogEvent.VIEW_LESS);
        //Decrement the capsule count by 5 each time
        capsuleCount = Math.max(capsuleCount - 5, 2);
        marketItems.postValue(buildItems(searchResult, capsuleCount, hintCount,
                popularKeywords, query));
    }

    private void showLessHints(SearchResult searchResult, List<String> popularKeywords,
                               String query, Context context) {
        EventLogger.logEvent(SearchLogEvent.VIEW_LESS);
        //Decrement the hint count by 10 each time, keeping at least 4
        hintCount = Math.max(hintCount - 10, 4);
        marketItems.postValue(buildItems(searchResult, capsuleCount, hintCount,
                popularKeywords, query));
    }

    /**
     * Commits the new count only when the page load returned a result, so a null response leaves
     * capsuleCount and the visible list unchanged and shows an error instead.
     */
    private void onCapsulesLoaded(Context context, int capsuleCountUpdated,
                                  List<String> popularKeywords, String query,
                                  SearchResult receivedSearchResult) {
        if (receivedSearchResult == null) {
            showError(context, new Exception("search request failed"));
            return;
        }

        capsuleCount = capsuleCountUpdated;
        // Later buttons are built from receivedSearchResult, so further show-more taps page
        // against the enlarged list.
        marketItems.postValue(buildItems(receivedSearchResult, capsuleCount, hintCount,
                popularKeywords, query));
        errorVisible.postValue(true);
    }

    private void onCapsulesError(Context context, Throwable throwable) {
        showError(context, throwable);
    }

    /**
     * The next target is capsuleCount plus five, capped at the total. With 2 shown of 12 total and
     * 10 downloaded, the target is 7, which fits locally; with 7 shown, the target is 12, which
     * needs a fetch.
     */
    private void showMoreCapsules(SearchResult searchResult, List<String> popularKeywords,
                                  String query, Context context) {

        EventLogger.logEvent(SearchLogEvent.VIEW_MORE);
        //Load more capsules from available capsules
        int capsuleCountUpdated = Math.min(capsuleCount + 5, searchResult.getCapsuleTotalCount());

        //capsule count updated is less than the number of capsules available in data store.
        if (capsuleCountUpdated <= searchResult.getCapsuleList().size()) {
            capsuleCount = capsuleCountUpdated;
            marketItems.postValue(buildItems(searchResult, capsuleCount, hintCount,
                    popularKeywords, query));
            return;
        }

        // capsule count updated is greater than the number of capsules available in data store,
        // so we should fetch more capsules from server.
        if (capsuleCountUpdated > searchResult.getCapsuleList().size() &&
                searchResult.getCapsuleList().size() < searchResult.getCapsuleTotalCount()) {
            // Reached only when the target exceeds what is downloaded; if the list already holds
            // the total, nothing happens. The repository is asked with the count shown before this
            // step, and onCapsulesLoaded applies the new target.
            Disposable disposable =
                    mRecentKeywordStore.loadCapsules(capsuleCount)
                            .subscribe(receivedCapsules -> onCapsulesLoaded(context, capsuleCountUpdated,
                                    popularKeywords, query, receivedCapsules),
                                    throwable -> onCapsulesError(context, throwable));

            // Routing the load through replaceSubscription cancels any search or earlier page load
            // still in flight.
            replaceSubscription(disposable);
        }
    }

    private void onHintsLoaded(Context context, int hintCountUpdated,
                               List<String> popularKeywords, String query,
                               SearchResult receivedSearchResult) {
        if (receivedSearchResult == null) {
            showError(context, new Exception("search request failed"));
            return;
        }

        hintCount = hintCountUpdated;
        marketItems.postValue(buildItems(receivedSearchResult, capsuleCount,
                hintCount, popularKeywords, query));
        errorVisible.postValue(true);
    }

    private void onHintsError(Context context, Throwable throwable) {
        showError(context, throwable);
    }

    /**
     * Same paging as capsules with steps of ten: 4 shown of 30 with 20 downloaded gives 14
     * locally, and 14 gives 24, which triggers loadHints.
     */
    private void showMoreHints(SearchResult searchResult, List<String> popularKeywords,
                               String query, Context context) {

        EventLogger.logEvent(SearchLogEvent.VIEW_MORE);
        //Load more hints from available hints data
        int hintCountUpdated = Math.min(hintCount + 10, searchResult.getHintTotalCount());

        //hint count updated is less than the number of hints available in data store.
        if (hintCountUpdated <= searchResult.getHintList().size()) {
            hintCount = hintCountUpdated;
            marketItems.postValue(buildItems(searchResult, capsuleCount, hintCount,
                    popularKeywords, query));
            return;
        }

        // hint count updated is greater than the number of hints available in data store,
        // so we should fetch more hints from server.
        if (hintCountUpdated > searchResult.getHintList().size() &&
                searchResult.getHintList().size() < searchResult.getHintTotalCount()) {
            // As with capsules, the repository gets the hint count from before this step, and
            // onHintsLoaded applies the new target only on a non-null result.
            Disposable disposable =
                    mRecentKeywordStore.loadHints(hintCount)
                            .subscribe(receivedHints -> onHintsLoaded(context, hintCountUpdated,
                                    popularKeywords, query, receivedHints),
                                    throwable -> onHintsError(context, throwable));

            replaceSubscription(disposable);
        }
    }

    /**
     * Stores the device for later hint filtering and returns the list untouched, so it can sit
     * inside the zip combiner.
     */
    private List attachDevice(Device device, List items) {
        this.device = device;
        return items;
    }

    private void onLoadError(Context context, Throwable throwable) {
        showError(context, throwable);
    }

    private void onRecentKeywordSelected(String item) {
        queryLiveData.postValue(item);
        EventLogger.logEvent(SearchLogEvent.SELECT_RECENT_ITEM);
    }

    /**
     * After the entry is removed, the keyword list is reloaded so onRecentKeywordsLoaded rebuilds
     * the screen with the shorter recent list.
     */
    private void deleteRecentKeyword(Context context, String pending) {
        mRecentKeywordStore.removeRecentSearch(context, pending);
        disposables.add(mRecentKeywordStore.getKeywords(false)
                .subscribe(this::onRecentKeywordsLoaded,
                        throwable -> onLoadError(context, throwable)));
        EventLogger.logEvent(SearchLogEvent.DELETE_RECENT_ITEM);
    }

    private void clearRecentKeywords(Context context) {
        mRecentKeywordStore.clearRecentSearches(context);
        disposables.add(mRecentKeywordStore.getKeywords(false)
                .subscribe(this::onRecentKeywordsLoaded,
                        throwable -> onLoadError(context, throwable)));
        EventLogger.logEvent(SearchLogEvent.CLEAR_RECENT_ITEM);
    }

    /**
     * Runs as the zip combiner of search, right after both counts were reset to 0, so it yields
     * the first page: 7 capsules and 3 hints in total give capsuleCount 2 and hintCount 3.
     */
    private List combineSearchResults(String query, SearchResult searchResult,
                                      List<String> popularKeywords) {
        //Increment the capsule count and hint count
        capsuleCount = Math.min(capsuleCount + 2, searchResult.getCapsuleTotalCount());
        hintCount = Math.min(hintCount + 4, searchResult.getHintTotalCount());
        List<WidgetItem> marketItems = buildItems(searchResult, capsuleCount, hintCount,
                popularKeywords, query);
        return marketItems;
    }


    private void onSearchResultsReceived(List items) {
        errorVisible.postValue(true);
        // Drops results if the user moved to recent or auto-complete mode before they arrived.
        if(mode == SearchMode.Search) {
            marketItems.postValue(items);
        }
    }

    private void onSearchError(Context context, Throwable e) {
        showError(context, e);
    }

    private void onAutoCompleteReceived(String query, KeywordList keywordList) {
        // Results for an older query are dropped here only if the mode changed; within
        // AutoComplete mode, replaceSubscription disposes the earlier request instead.
        if(mode == SearchMode.AutoComplete) {
            marketItems.postValue(SearchItemFactory.buildAutoCompleteItems(query,
                    keywordList, recentKeywords, queryLiveData, mRecentKeywordStore));
        }
    }

    private void setMode(SearchMode mode) {
        LogModule.AssiHome.info(TAG, "setMode() : " + mode.name());
        this.mode = mode;
        modeLiveData.postValue(mode);
    }

    /**
     * Keeps at most one tracked request alive by disposing the previous one before storing the new
     * one. Callers subscribe first, so the new request has already started when the old one is
     * cancelled.
     */
    private void replaceSubscription(Disposable subscription) {
        Optional.ofNullable(searchDisposable).ifPresent(this::disposeSearch);
        if (mode == SearchMode.Search) {
            errorVisible.postValue(false);
        }
        searchDisposable = subscription;
    }

    /**
     * The count parameters shadow the fields of the same names, and every caller passes the
     * current field values. Each rebuild creates new more and less actions bound to this
     * searchResult, popular keywords and query, so buttons page against the result they were drawn
     * from.
     */
    private List<WidgetItem> buildItems(SearchResult searchResult,
                                int capsuleCount, int hintCount,
                                List<String> popularKeywords, String query) {

        List<WidgetItem> items = new ArrayList<>();

        /**In case both capsule list and hint list are empty, show query and popular keywords.
         *  Otherwise show the capsule search results followed by hint search results
         *
         *  Capsule Item
         *   |_ Capsule 1 Item
         *   |_ Capsule 2 Item
         *   |        .
         *   |        .
         *   |_  Capsule-Show More/Show Less Button
         *
         *  Hint Item
         *   |_ Hint 1 Item
         *   |_ Hint 2 Item
         *   |        .
         *   |        .
         *   |_ Hint-Show More/Show Less Button
         */
        if (searchResult.getCapsuleTotalCount() == 0 && searchResult.getHintTotalCount() == 0) {
            // Only when both totals are zero does the screen show the query placeholder and
            // popular keywords instead of result sections.
            items.add(new SearchQuery());

            if (popularKeywords != null && !popularKeywords.isEmpty()) {
                items.add(new KeywordsViewModel(popularKeywords, queryLiveData::postValue));
            }
            return items;
        }

        List<WidgetItem> capsuleItems =
                SearchItemFactory.buildCapsuleItems(searchResult.getCapsuleList(),
                        searchResult.getCapsuleTotalCount(),
                        capsuleCount,
                        capsuleMoreAction(searchResult, popularKeywords, query),
                        capsuleLessAction(searchResult, popularKeywords, query),
                        query);
        items.addAll(capsuleItems);

        List<WidgetItem> hintItems =
                SearchItemFactory.buildHintItems(searchResult.getHintList(),
                        searchResult.getHintTotalCount(),
                        hintCount,
                        hintMoreAction(searchResult, popularKeywords, query),
                        hintLessAction(searchResult, popularKeywords, query),
                        device,
                        query);
        items.addAll(hintItems);

        return items;
    }

    /**
     * Each action factory fixes its arguments in a closure; the view model's counts are read when
     * the button is tapped, not when it was built.
     */
    private Consumer<Context> capsuleLessAction(SearchResult searchResult,
                                         List<String> popularKeywords,
                                         String query) {
        return (Context ctx) -> showLessCapsules(searchResult, popularKeywords, query, ctx);
    }

    private Consumer<Context> hintLessAction(SearchResult searchResult,
                                      List<String> popularKeywords,
                                      String query) {
        return (Context ctx) -> showLessHints(searchResult, popularKeywords, query, ctx);
    }

    private Consumer<Context> capsuleMoreAction(SearchResult searchResult,
                                         List<String> popularKeywords,
                                         String query) {
        return (Context ctx) -> showMoreCapsules(searchResult, popularKeywords, query, ctx);
    }

    private Consumer<Context> hintMoreAction(SearchResult searchResult,
                                      List<String> popularKeywords,
                                      String query) {
        return (Context ctx) -> showMoreHints(searchResult, popularKeywords, query, ctx);
    }


    /**
     * searchDisposable is not part of disposables, so dispose() is called on each separately before the
     * parent's onCleared().
     */
    @Override
    protected void onCleared() {
        disposables.dispose();
        Optional.ofNullable(searchDisposable).ifPresent(Disposable::dispose);

        super.onCleared();
    }

    /**
     * Resets the status flags, then either posts the no-network state or enters Recent mode. In
     * Recent mode it waits for both the device and the keyword list before rendering; an error
     * from either source goes to onLoadError.
     */
    public void load(Context context) {
        LogModule.AssiHome.info(TAG, "load()");
        errorVisible.postValue(false);
        networkConnected.postValue(true);

        if (!SearchItemFactory.isSetupComplete(context)){
            postNoNetworkStatus();
        } else {

            setMode(SearchMode.Recent);

            disposables.add(
                    Single.zip(mRecentKeywordStore.fetchDevice(),
                            mRecentKeywordStore.getKeywords(true),
                            (device, keywords) -> attachDeviceAndGetList(device, keywords))
                            .subscribe(this::onRecentKeywordsLoaded,
                                    throwable -> onLoadError(context, throwable)));
        }
    }

    //This method hold the code for on receiving recent search list
    public void onRecentKeywordsLoaded(List<String> list) {
        // Ignores keyword lists that arrive after the user has started typing or searching.
        if(mode != SearchMode.Recent) {
            return;
        }

        LogModule.AssiHome.debug(TAG, "loadRecent()");


        // Recent searches are read from the store here, not from the argument; list holds the
        // keywords shown in the KeywordsViewModel section.
        recentKeywords = mRecentKeywordStore.loadRecentSearches(getApplication());

        List items = new ArrayList();

        if (!recentKeywords.isEmpty()) {
            RecentItem recentKeywordsItem = new RecentItem(recentKeywords,
                    this::onRecentKeywordSelected,
                    this::deleteRecentKeyword);

            recentKeywordsItem.registerCallback("CLEAR", this::clearRecentKeywords);
            items.add(recentKeywordsItem);
        }

        if(list != null && !list.isEmpty()) {
            items.add(new KeywordsViewModel(list, queryLiveData::postValue));
        } else {
            LogModule.AssiHome.info(TAG, "No popular keywords received from server!");
        }

        marketItems.postValue(items);
        errorVisible.postValue(true);
    }

    public void search(Context ctx, String query) {
        LogModule.AssiHome.info(TAG, "search : " + query);
        // Strips leading spaces only; trailing spaces stay, and an all-space query becomes empty
        // and is ignored.
        while (query.startsWith(" ")) {
            query = query.substring(1);
        }

        if (!query.isEmpty()) {

            setMode(SearchMode.Search);

            // Saved before the request runs, so a failed search still appears in the recent list.
            mRecentKeywordStore.saveRecentSearch(ctx, query);

            // Reset so that combineSearchResults starts from the first page of the new query.
            capsuleCount = 0;
            hintCount = 0;

            // The lambdas need an effectively final copy because the loop above reassigned query.
            String finalQuery = query;
            Disposable search =
                    Single.zip(mRecentKeywordStore.search(finalQuery, searchSource),
                            mRecentKeywordStore.getKeywords(false),
                            (result, recent) -> combineSearchResults(finalQuery, result, recent))
                            .subscribe(items -> onSearchResultsReceived(items),
                                    e -> onSearchError(ctx, e));

            replaceSubscription(search);
        }
    }

    public void searchAsAutoComplete(String query) {
        LogModule.AssiHome.info(TAG, "searchAsAutoComplete : " + query);

        // Empty input returns to Recent mode and reloads keywords; errors here are only logged,
        // while load shows them.
        if (TextUtils.isEmpty(query)) {
            setMode(SearchMode.Recent);
            disposables.add(mRecentKeywordStore.getKeywords(false)
                    .subscribe(this::onRecentKeywordsLoaded,
                            error -> LogModule.AssiHome.error(TAG, "onErrorReceived(), error ::" + error.toString())));
        } else {
            setMode(SearchMode.AutoComplete);
            Disposable searchAutoCompleteDisposable =
                    mRecentKeywordStore.fetchKeywordList(query, searchSource)
                            .subscribe(keywordList -> onAutoCompleteReceived(query, keywordList),
                                    error -> LogModule.AssiHome.error(TAG, "onErrorReceived(), error ::" + error.toString()));

            // Replacing the previous subscription drops suggestions requested for earlier
            // keystrokes.
            replaceSubscription(searchAutoCompleteDisposable);
        }
    }

    public void setSearchSource(String searchSource) {
        this.searchSource = searchSource;
    }

    public enum SearchMode {
        Recent, AutoComplete, Search
    }

    public LiveData<SearchMode> getModeLiveData() {
        return modeLiveData;
    }

    public LiveData<String> getQueryLiveData() {
        return queryLiveData;
    }

    /**
     * Zip combiner used by load: it keeps the device for hint filtering and passes the keyword
     * list through unchanged.
     */
    public List attachDeviceAndGetList(Device device, List list) {
        attachDevice(device, list);
        return list;
    }
}
