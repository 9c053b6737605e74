/*
 * Contract for one step that transforms a list of search elements for a target language.
 */
package com.samsung.bixby.epdss.search.filter.prefilter;

import com.samsung.bixby.epdss.search.model.SearchElement;

import java.util.List;

public interface PreFilter {
    List<SearchElement> filter(List<SearchElement> searchElements, String targetLang);
}
