/*
 * Contract for a step that rewrites a query string for a given language.
 */
package com.samsung.bixby.epdss.search.filter.queryfilter;

public interface QueryFilter {
    String filter(String query, String language);
}
