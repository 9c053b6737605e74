/*
 * Shared contract of the exact, OR-exact, partial and edit-distance managers. getMatchType reports
 * the constructor's match type, and search returns the matching elements for a field whose value
 * type is T.
 */
package com.samsung.bixby.epdss.search.searchmanager;

import com.samsung.bixby.epdss.search.model.MatchType;
import com.samsung.bixby.epdss.search.model.QueryInfo;
import com.samsung.bixby.epdss.search.model.SearchElement;
import com.samsung.bixby.epdss.search.model.SearchField;

import java.util.List;

public interface SearchManager<T> {
    MatchType getMatchType();
    List<SearchElement> search(
            QueryInfo queryInfo,
            List<SearchElement> searchElements,
            SearchField<T> searchField,
            String targetLang,
            boolean ignoreCase
    );
}
