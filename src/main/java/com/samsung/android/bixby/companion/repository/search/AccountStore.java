/*
 * Implements AccountService by forwarding each call to the AuthConfig Retrofit interface and
 * unwrapping the ResponseCommon envelope with map. Arguments pass through unchanged, so any paging
 * or filtering happens in the request, not here. A null payload from the envelope fails the Single
 * with a NullPointerException, since RxJava's map does not accept null results.
 */
package com.samsung.android.bixby.companion.repository.search;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.PopularKeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;
import com.samsung.android.bixby.companion.repository.search.api.AuthConfig;
import com.samsung.android.bixby.companion.repository.service.ServiceManager;

import io.reactivex.Single;

import java.util.List;

public class AccountStore implements AccountService {

    @Override
    public Single<List<String>> getPopularKeywords() {
        // Popular keywords take a second map step, from PopularKeywordList to its keyword strings,
        // so callers get only the list.
        return getSearchApi().getTrendKeywords()
                .map(ResponseCommon::getDetail)
                .map(PopularKeywordList::getKeywords);
    }

    @Override
    public Single<SearchResult> searchContents(String query, int capsuleLimit, int capsuleOffset, int hintLimit,
                                                   int hintOffset, String contentType, String targetDevice) {
        // The seven arguments map one to one, in the same order, onto AuthConfig's query
        // parameters.
        return getSearchApi().searchContents(query, capsuleLimit, capsuleOffset, hintLimit,
                hintOffset, contentType, targetDevice)
                .map(ResponseCommon::getDetail);
    }

    @Override
    public Single<KeywordList> getSuggestionKeywords(String query, String targetDevice) {
        return getSearchApi().getSuggestionKeywords(query, targetDevice)
                .map(ResponseCommon::getDetail);
    }

    /**
     * Fetched from ServiceManager on every call rather than stored, so each request uses the
     * manager's current AuthConfig.
     */
    private AuthConfig getSearchApi() {
        return ServiceManager.getInstance().getAuthConfig();
    }
}
