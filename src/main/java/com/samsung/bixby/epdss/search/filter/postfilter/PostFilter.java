/*
 * Contract for steps that take search results and a language code and return a filtered, possibly
 * reordered list.
 */
package com.samsung.bixby.epdss.search.filter.postfilter;

import com.samsung.bixby.epdss.search.model.SearchElement;

import java.util.List;

public interface PostFilter {
    List<SearchElement> filter(List<SearchElement> orgResults, String targetLanguage);
}
