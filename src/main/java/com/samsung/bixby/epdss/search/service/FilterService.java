/*
 * Holds three ordered chains of filters: query rewrites on a string, and pre-filters and
 * post-filters on lists of search elements. Each chain runs by feeding one filter's output into
 * the next. Splitting by match type drives both the post-filter step, which filters only FUZZY
 * elements and puts the rest ahead of them unchanged, and the merge step, which keeps fuzzy
 * results only as a fallback. The no-argument constructor leaves every chain empty, so the apply
 * methods then pass input through, though the post-filter step still moves non-FUZZY elements
 * first.
 */
package com.samsung.bixby.epdss.search.service;

import com.samsung.bixby.epdss.search.filter.postfilter.PostFilter;
import com.samsung.bixby.epdss.search.filter.prefilter.PreFilter;
import com.samsung.bixby.epdss.search.filter.queryfilter.QueryFilter;
import com.samsung.bixby.epdss.search.model.NormalMatchType;
import com.samsung.bixby.epdss.search.model.SearchElement;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FilterService {

    private final List<QueryFilter> queryFilters;
    private final List<PreFilter> preFilters;
    private final List<PostFilter> postFilters;

    public FilterService() {
        this.queryFilters = new ArrayList<>();
        this.preFilters = new ArrayList<>();
        this.postFilters = new ArrayList<>();
    }

    /**
     * Keeps only the elements whose match type equals matchType, in input order, as a new list.
     */
    public List<SearchElement> filterWithMatchType(List<SearchElement> searchElements, NormalMatchType matchType) {
        return filterWithMatchType(searchElements, matchType, true);
    }

    /**
     * The equals flag chooses between keeping the matching elements and keeping all the others.
     * Each element's getMatchType() is dereferenced, so it must not be null.
     */
    private List<SearchElement> filterWithMatchType(List<SearchElement> searchElements, NormalMatchType matchType, boolean equals) {
        Predicate<SearchElement> predicate = t -> {
            if (equals) {
                return t.getMatchType().equals(matchType);
            } else {
                return !t.getMatchType().equals(matchType);
            }
        };
        return searchElements.stream().filter(predicate).collect(Collectors.toList());
    }

    /**
     * The given lists are stored as they are, so later changes to them by the caller change which
     * filters run.
     */
    public FilterService(List<QueryFilter> queryFilters, List<PreFilter> preFilters, List<PostFilter> postFilters) {
        this.queryFilters = queryFilters;
        this.preFilters = preFilters;
        this.postFilters = postFilters;
    }

    /**
     * Only FUZZY elements pass through the post-filter chain, and each filter receives the
     * previous filter's output plus the raw query. Non-FUZZY elements skip the filters and come
     * first in the result, so input [FUZZY a, EXACT_PARTIAL b] with no filters returns [b, a].
     */
    public List<SearchElement> applyPostFilter(List<SearchElement> searchElements, String query) {
        List<SearchElement> otherMatchTypeElements = filterWithMatchType(searchElements, NormalMatchType.FUZZY, false);
        List<SearchElement> results = filterWithMatchType(searchElements, NormalMatchType.FUZZY);
        for (PostFilter filter : this.postFilters) {
            results = filter.filter(results, query);
        }
        return Stream.concat((otherMatchTypeElements.stream()), results.stream()).collect(Collectors.toList());
    }

    /**
     * Runs every pre-filter on the whole list in order, whatever the match type. With no
     * pre-filters the same list instance is returned.
     */
    public List<SearchElement> applyPreFilters(List<SearchElement> searchElements, String query) {
        List<SearchElement> results = searchElements;
        for (PreFilter filter : this.preFilters) {
            results = filter.filter(results, query);
        }
        return results;
    }

    /**
     * Threads the string through each query filter together with the locale. If any filter throws,
     * every earlier rewrite is discarded and the original target is returned.
     */
    public String applyQueryFilters(String target, String locale) {
        try {
            String filteredTarget = target;

            for (QueryFilter queryFilter : this.queryFilters) {
                filteredTarget = queryFilter.filter(filteredTarget, locale);
            }

            return filteredTarget;
        } catch (Exception exception) {
            return target;
        }
    }

    /**
     * Builds an insertion-ordered set without duplicates, with EXACT_PARTIAL elements first and
     * PHONETIC ones after them. FUZZY elements are added only when neither group contributed
     * anything, and elements of any other match type are dropped.
     */
    public Set<SearchElement> mergeResults(List<SearchElement> searchElements) {
        List<SearchElement> exactPartialMatchResults = filterWithMatchType(searchElements, NormalMatchType.EXACT_PARTIAL);
        List<SearchElement> phoneticMatchResults = filterWithMatchType(searchElements, NormalMatchType.PHONETIC);
        List<SearchElement> fuzzyMatchResults = filterWithMatchType(searchElements, NormalMatchType.FUZZY);

        Set<SearchElement> mergedResult = new LinkedHashSet<>();

        mergedResult.addAll(exactPartialMatchResults);
        mergedResult.addAll(phoneticMatchResults);

        if (mergedResult.isEmpty()) {
            mergedResult.addAll(fuzzyMatchResults);
        }

        return mergedResult;
    }
}
