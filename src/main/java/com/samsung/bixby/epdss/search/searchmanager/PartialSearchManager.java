/*
 * Performs substring matching. Each whitespace-split query token must occur inside at least one
 * field token, or inside the whole field text with its whitespace removed. Each occurrence is
 * weighted by query length over token length, so a query that covers more of a token scores
 * higher. The per-token scores are summed, and results come back in the reverse of ScoredResult's
 * natural order.
 */
package com.samsung.bixby.epdss.search.searchmanager;

import com.samsung.bixby.epdss.search.common.StringUtils;
import com.samsung.bixby.epdss.search.model.MatchType;
import com.samsung.bixby.epdss.search.model.NormalMatchType;
import com.samsung.bixby.epdss.search.model.QueryInfo;
import com.samsung.bixby.epdss.search.model.ScoredResult;
import com.samsung.bixby.epdss.search.model.SearchElement;
import com.samsung.bixby.epdss.search.model.SearchField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class PartialSearchManager implements SearchManager<String> {

    private final NormalMatchType matchType;

    public PartialSearchManager(final NormalMatchType matchType) {
        this.matchType = matchType;
    }

    /**
     * Counts non-overlapping occurrences, because the search resumes just past each match: "aa" in
     * "aaaa" gives 2.
     */
    private int getMatchCount(final String query, final String source) {
        int matchCount = 0;

        int index = source.indexOf(query);
        while (index >= 0) {
            matchCount++;

            index = source.indexOf(query, index + query.length());
        }

        return matchCount;
    }

    /**
     * Example: word "car" against tokens ["carpet", "car"] scores 1*3/6 + 1*3/3 = 0.5 + 1.0 = 1.5.
     */
    private float getMatchScore(final List<String> tokens, final String word) {
        float matchScore = 0.f;

        for (final String token : tokens) {
            final int currMatchCount = getMatchCount(word, token);
            // The leading 1.f makes the arithmetic floating point; integer division would turn 3/6
            // into 0.
            matchScore += 1.f * currMatchCount * word.length() / token.length();
        }

        return matchScore;
    }

    /**
     * When lowerCase is set, it folds case with the default locale before splitting, for both the
     * query and the field.
     */
    private List<String> splitString(final String str, boolean lowerCase) {
        return StringUtils.splitWhiteSpaces(lowerCase ? str.toLowerCase() : str);
    }

    @Override
    public MatchType getMatchType() {
        return this.matchType;
    }

    @Override
    public List<SearchElement> search(final QueryInfo queryInfo, final List<SearchElement> searchElements,
                                      final SearchField<String> searchField, final String targetLanguage, final boolean ignoreCase) {
        final List<SearchElement> resultList = new ArrayList<>();
        final List<ScoredResult> scoredResults = new ArrayList<>();
        final List<String> splitQueryList = splitString(searchField.getQueryFieldGetter().apply(queryInfo), ignoreCase);

        if (splitQueryList.isEmpty()) {
            return resultList;
        }

        for (final SearchElement searchElement : searchElements) {

            final String searchFieldStr = searchField.getFieldGetter().apply(searchElement);
            if (searchFieldStr == null) {
                continue;
            }
            final List<String> splitSearchFieldList = splitString(searchFieldStr, ignoreCase);

            // The joined form is always lowercased with Locale.ROOT, whatever ignoreCase is. "New
            // York" adds "newyork", which a query token spanning the words can match only when
            // that token is lowercase.
            final String removeWhiteSpaceSearchFieldStr =
                    searchFieldStr.toLowerCase(Locale.ROOT).trim().replaceAll("\\s+", "");
            splitSearchFieldList.add(removeWhiteSpaceSearchFieldStr);

            float score = 0.f;

            for (final String query : splitQueryList) {
                final float matchScore = getMatchScore(splitSearchFieldList, query);

                // A query token found nowhere zeroes the score, so the check below drops the
                // element.
                if (matchScore == 0.f) {
                    score = 0;
                    break;
                }
                score += matchScore;
            }

            if (score > 0) {
                scoredResults.add(new ScoredResult(searchElement, score));
            }
        }
        // Higher-weighted elements come out according to the reversed ScoredResult ordering.
        scoredResults.sort(Collections.reverseOrder());

        return scoredResults.stream().map(ScoredResult::getCandidate).collect(Collectors.toList());
    }

    @Override
    public String toString() {
        return "PartialSearch";
    }
}
