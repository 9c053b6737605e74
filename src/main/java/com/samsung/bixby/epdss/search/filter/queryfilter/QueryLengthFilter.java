package com.samsung.bixby.epdss.search.filter.queryfilter;

import com.samsung.bixby.epdss.search.common.Constants;

/**
 * Cuts a query to at most {@link Constants.FuzzySearch#MAX_QUERY_LENGTH} characters, whatever the
 * language.
 */
public class QueryLengthFilter implements QueryFilter {
    @Override
    public String filter(String query, String language) {
        if (query == null || query.length() <= Constants.FuzzySearch.MAX_QUERY_LENGTH) {
            return query;
        }
        return query.substring(0, Constants.FuzzySearch.MAX_QUERY_LENGTH);
    }
}
