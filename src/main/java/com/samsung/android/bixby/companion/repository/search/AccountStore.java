package com.samsung.android.bixby.companion.repository.search;

import com.samsung.android.bixby.companion.repository.common.vo.ResponseCommon;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.KeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.PopularKeywordList;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.search.SearchResult;
import com.samsung.android.bixby.companion.repository.search.api.AuthConfig;
import com.samsung.android.bixby.companion.repository.service.ServiceManager2;

import f.d.x;

import java.util.List;

/**
 * Thin wrapper over AuthConfig that hands back only the detail part of each ResponseCommon.
 */
public class AccountStore implements AccountService {

    @Override
    public x<List<String>> getPopularKeywords() {
        // Trend keywords arrive wrapped in PopularKeywordList. Only its keyword strings reach the
        // caller.
        return getSearchApi().getTrendKeywords()
                .B(ResponseCommon::getDetail)
                .B(PopularKeywordList::getKeywords);
    }

    @Override
    public x<SearchResult> searchContents(String query, int capsuleLimit, int capsuleOffset, int hintLimit,
                                                   int hintOffset, String contentType, String targetDevice) {
        return getSearchApi().searchContents(query, capsuleLimit, capsuleOffset, hintLimit,
                hintOffset, contentType, targetDevice)
                .B(ResponseCommon::getDetail);
    }

    @Override
    public x<KeywordList> getSuggestionKeywords(String query, String targetDevice) {
        return getSearchApi().getSuggestionKeywords(query, targetDevice)
                .B(ResponseCommon::getDetail);
    }

    /**
     * Fetched from ServiceManager2 on every call rather than stored, so each request uses the
     * manager's current AuthConfig.
     */
    private AuthConfig getSearchApi() {
        return ServiceManager2.getInstance().getAuthConfig();
    }
}
