/*
 * Runs a query against search elements in up to three stages and returns every hit. Each hit is
 * stamped with its stage's match type and with the original query text. Exact and partial matching
 * on the grapheme alias runs only for queries of the origin type, and phonetic exact matching runs
 * only when a phoneme is present. The fuzzy stage runs only when the query allows fuzziness and
 * both earlier stages found nothing.
 */
package com.samsung.bixby.epdss.search.service;

import com.samsung.bixby.epdss.search.common.Constants;
import com.samsung.bixby.epdss.search.model.NormalMatchType;
import com.samsung.bixby.epdss.search.model.QueryInfo;
import com.samsung.bixby.epdss.search.model.SearchElement;
import com.samsung.bixby.epdss.search.model.SearchFieldGroup;
import com.samsung.bixby.epdss.search.searchmanager.ExactSearchManager;
import com.samsung.bixby.epdss.search.searchmanager.MbLevenSearchManager;
import com.samsung.bixby.epdss.search.searchmanager.PartialSearchManager;
import com.samsung.bixby.epdss.search.searchmanager.SearchManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchManagerService {
    private static final String FUZZINESS_KR_GRAPHEME = "4:6";
    private static final String FUZZINESS_KR_PHONEME = "4:5";
    private static final String FUZZINESS_EN = "5:9";

    private final SearchManager<String> exactPartialSearchManager;
    private final SearchManager<String> phoneticSearchManager;
    private final SearchManager<List<String>> fuzzySearchManager;

    /**
     * Fuzziness is registered only for ko-KR, separately for the grapheme and phoneme lists, and
     * for three English locales that share one setting.
     */
    public SearchManagerService() {
        exactPartialSearchManager = new PartialSearchManager(NormalMatchType.EXACT_PARTIAL);
        phoneticSearchManager = new ExactSearchManager(NormalMatchType.PHONETIC);
        fuzzySearchManager = new MbLevenSearchManager(NormalMatchType.FUZZY)
                .addFuzziness("ko-KR", SearchFieldGroup.ListField.GRAPHEME_LIST, FUZZINESS_KR_GRAPHEME)
                .addFuzziness("ko-KR", SearchFieldGroup.ListField.PHONEME_LIST, FUZZINESS_KR_PHONEME)
                .addFuzzinessForLang("en-US", FUZZINESS_EN)
                .addFuzzinessForLang("en-GB", FUZZINESS_EN)
                .addFuzzinessForLang("en-IN", FUZZINESS_EN);
    }

    public List<SearchElement> search(QueryInfo queryInfo, List<SearchElement> searchElements, String locale) {

        boolean isQueryOriginData = Objects.equals(queryInfo.getType(), Constants.FuzzySearch.QUERY_ORIGIN);
        boolean isFallBack = queryInfo.getFuzziness();
        // A null phoneme and the "-" marker both count as no phoneme, which skips phonetic and
        // fuzzy-phoneme search.
        boolean isEmptyPhoneme = queryInfo.getQueryPhoneme() == null || queryInfo.getQueryPhoneme().equals("-");

        List<SearchElement> result = new ArrayList<>();

        List<SearchElement> exactPartialMatchResult = new ArrayList<>();
        List<SearchElement> phoneticMatchResult = new ArrayList<>();
        List<SearchElement> fuzzyMatched_grapheme = new ArrayList<>();
        List<SearchElement> fuzzyMatched_phoneme = new ArrayList<>();

        if (isQueryOriginData) {
            exactPartialMatchResult = exactPartialSearchManager.search(queryInfo, searchElements, SearchFieldGroup.AliasField.GRAPHEME_ALIAS, locale, true);
            // setMatchType changes the returned elements in place, so the label stays on the
            // element objects after they are returned.
            exactPartialMatchResult.forEach(elem -> elem.setMatchType(exactPartialSearchManager.getMatchType()));
        }

        if (!isEmptyPhoneme) {
            phoneticMatchResult = phoneticSearchManager.search(queryInfo, searchElements, SearchFieldGroup.AliasField.PHONEME_ALIAS, locale, false);
            phoneticMatchResult.forEach(elem -> elem.setMatchType(phoneticSearchManager.getMatchType()));
        }

        // Fuzzy search is a fallback that runs only with fuzziness enabled and no exact, partial
        // or phonetic hit. The phoneme list is tried first, when a phoneme exists, and then the
        // grapheme list.
        if (isFallBack && exactPartialMatchResult.isEmpty() && phoneticMatchResult.isEmpty()) {
            if (!isEmptyPhoneme) {
                fuzzyMatched_phoneme = fuzzySearchManager.search(queryInfo, searchElements, SearchFieldGroup.ListField.PHONEME_LIST, locale, false);
                fuzzyMatched_phoneme.forEach(elem -> elem.setMatchType(fuzzySearchManager.getMatchType()));
            }

            fuzzyMatched_grapheme = fuzzySearchManager.search(queryInfo, searchElements, SearchFieldGroup.ListField.GRAPHEME_LIST, locale, true);
            fuzzyMatched_grapheme.forEach(elem -> elem.setMatchType(fuzzySearchManager.getMatchType()));
        }

        // The result order is exact/partial, phonetic, fuzzy grapheme, then fuzzy phoneme, and
        // duplicates across stages are kept.
        result.addAll(exactPartialMatchResult);
        result.addAll(phoneticMatchResult);
        result.addAll(fuzzyMatched_grapheme);
        result.addAll(fuzzyMatched_phoneme);

        // Every hit carries the original query text as its search term, whichever form of the
        // query matched.
        result.forEach(elem -> elem.setSearchTerm(queryInfo.getQueryOrigin()));

        return result;
    }
}
