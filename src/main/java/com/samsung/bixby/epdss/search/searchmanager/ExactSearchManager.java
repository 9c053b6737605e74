/*
 * Keeps the elements whose whitespace-split field contains every whitespace-split query token as
 * an exact token, compared with or without case. search reads the query through the field's query
 * getter and the element text through its field getter. It counts matches for each query token
 * with getMatchCount and drops an element as soon as one query token has no match. The counts are
 * summed into a ScoredResult, and the survivors are returned in the reverse of ScoredResult's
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
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

public class ExactSearchManager implements SearchManager<String> {

    private final NormalMatchType matchType;

    public ExactSearchManager(final NormalMatchType matchType) {
        this.matchType = matchType;
    }

    /**
     * Counts every token the predicate accepts against word, so repeats count separately: word "a"
     * against tokens [a, b, a] gives 2.
     */
    public int getMatchCount(final List<String> tokens, final String word,
                             final BiPredicate<String, String> matchPredicate) {
        int matchCount = 0;
        for (String token : tokens) {
            if (matchPredicate.test(word, token)) {
                matchCount++;
            }
        }
        return matchCount;
    }

    @Override
    public MatchType getMatchType() {
        return this.matchType;
    }

    @Override
    public List<SearchElement> search(final QueryInfo queryInfo,
                                      final List<SearchElement> searchElements,
                                      final SearchField<String> searchField,
                                      final String targetLanguage,
                                      final boolean ignoreCase) {
        final List<SearchElement> resultList = new ArrayList<>();
        final List<ScoredResult> scoredResults = new ArrayList<>();
        final List<String> splitQueryList =
                StringUtils.splitWhiteSpaces(searchField.getQueryFieldGetter().apply(queryInfo));
        // The predicate is chosen once per search and shared by every element and query token.
        BiPredicate<String, String> matchPredicate = String::equals;
        if (ignoreCase) {
            matchPredicate = String::equalsIgnoreCase;
        }

        // Without this check an empty query would leave totalMatch true for every element, and
        // every non-null field would be returned with score 0.
        if (splitQueryList.isEmpty()) {
            return resultList;
        }

        for (final SearchElement searchElement : searchElements) {

            final String searchFieldStr = searchField.getFieldGetter().apply(searchElement);
            // Elements without a value for this field are skipped and never scored.
            if (searchFieldStr == null) {
                continue;
            }
            final List<String> splitSearchFieldList = StringUtils.splitWhiteSpaces(searchFieldStr);

            float score = 0f;
            boolean totalMatch = true;

            // Example: query "red car" against field "red red car" scores 2 + 1 = 3, while field
            // "red bus" stops at "car" with no match and is dropped.
            for (final String query : splitQueryList) {
                final int currMatchCount = getMatchCount(splitSearchFieldList, query, matchPredicate);

                if (currMatchCount == 0) {
                    totalMatch = false;
                    break;
                }
                score += currMatchCount;
            }
            if (totalMatch) {
                scoredResults.add(new ScoredResult(searchElement, score));
            }
        }
        // reverseOrder inverts ScoredResult's own ordering. resultList is used only for the
        // empty-query return.
        scoredResults.sort(Collections.reverseOrder());
        return scoredResults.stream().map(ScoredResult::getCandidate).collect(Collectors.toList());
    }

    @Override
    public String toString() {
        return "ExactSearch";
    }
}
