/*
 * Performs OR-style exact token matching. An element is kept if at least one long-enough query
 * token equals one of its whitespace-split field tokens. The score adds, for every long-enough
 * query token, how many field tokens equal it. Results come back in the reverse of ScoredResult's
 * natural order. The minimum query-token length depends on the target language and on the field
 * name: "phonemeAlias" and "phonemeList" use the phoneme table, and every other field uses the
 * grapheme table. Both tables fall back to constant defaults and are filled through the chainable
 * setters.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

public class OrExactSearchManager implements SearchManager<String> {

    /**
     * Defaults used when a language has no entry in the matching map: 3 for grapheme fields and 4
     * for phoneme fields.
     */
    private static final int DEFAULT_GRAPHEME_MIN_LENGTH = 3;
    private static final int DEFAULT_PHONEME_MIN_LENGTH = 4;

    private NormalMatchType matchType;
    /**
     * Both maps are keyed by language code and filled only by the two setters below.
     */
    private final Map<String, Integer> graphemeTokenMinLenMap;
    private final Map<String, Integer> phonemeTokenMinLenMap;

    public OrExactSearchManager(final NormalMatchType matchType) {
        this.matchType = matchType;
        this.graphemeTokenMinLenMap = new HashMap<>();
        this.phonemeTokenMinLenMap = new HashMap<>();
    }

    /**
     * Counts every field token the predicate accepts, so repeated tokens each add one to the
     * score.
     */
    private int getMatchCount(final List<String> tokens, final String word,
                              final BiPredicate<String, String> matchPredicate) {
        int matchCount = 0;
        for (String token : tokens) {
            if (matchPredicate.test(word, token)) {
                matchCount++;
            }
        }
        return matchCount;
    }

    /**
     * Example: a language with no entry on a phonetic field gives 4, and after
     * setPhonemeMinLengthForLanguage("en", 2) the "en" language gives 2.
     */
    private int getMinLength(final String language, boolean isPhonetic) {
        Map<String, Integer> minLenMap = isPhonetic ? phonemeTokenMinLenMap : graphemeTokenMinLenMap;
        int defaultLength = isPhonetic ? DEFAULT_PHONEME_MIN_LENGTH : DEFAULT_GRAPHEME_MIN_LENGTH;
        return Optional.ofNullable(minLenMap.get(language)).orElse(defaultLength);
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
        final String fieldName = searchField.getFieldName();

        // Only these two exact field names select the phoneme table; any other name, including a
        // differently cased one, uses the grapheme table.
        int minLength = getMinLength(targetLanguage, fieldName.equals("phonemeAlias") || fieldName.equals("phonemeList"));

        final List<String> splitQueryList =
                StringUtils.splitWhiteSpaces(searchField.getQueryFieldGetter().apply(queryInfo));
        BiPredicate<String, String> matchPredicate = ignoreCase
                ? String::equalsIgnoreCase
                : String::equals;

        // An empty query returns an empty list before any element is examined.
        if (splitQueryList.isEmpty()) {
            return resultList;
        }

        for (final SearchElement searchElement : searchElements) {

            final String searchFieldStr = searchField.getFieldGetter().apply(searchElement);
            if (searchFieldStr == null) {
                continue;
            }
            final List<String> splitSearchFieldList = StringUtils.splitWhiteSpaces(searchFieldStr);

            float score = 0f;
            boolean match = false;

            for (final String query : splitQueryList) {

                // Short query tokens neither match nor score. With minimum 3, the query "an apple"
                // is judged only on "apple", and if every token is short, no element matches.
                if (query.length() < minLength) {
                    continue;
                }
                final int currMatchCount = getMatchCount(splitSearchFieldList, query, matchPredicate);
                // One matching query token is enough to keep the element, and unmatched tokens add
                // 0 to the score.
                if (currMatchCount != 0) {
                    match = true;
                }
                score += currMatchCount;
            }
            if (match) {
                scoredResults.add(new ScoredResult(searchElement, score));
            }
        }
        // Elements sharing more matching tokens come out according to the reversed ScoredResult
        // ordering.
        scoredResults.sort(Collections.reverseOrder());
        return scoredResults.stream().map(ScoredResult::getCandidate).collect(Collectors.toList());
    }

    /**
     * Overwrites any earlier value for the language and returns this so calls can be chained; the
     * grapheme and phoneme setters fill separate maps.
     */
    public OrExactSearchManager setGraphemeMinLengthForLanguage(final String languageCode, int minLength) {
        this.graphemeTokenMinLenMap.put(languageCode, minLength);
        return this;
    }

    public OrExactSearchManager setPhonemeMinLengthForLanguage(final String languageCode, int minLength) {
        this.phonemeTokenMinLenMap.put(languageCode, minLength);
        return this;
    }

    @Override
    public String toString() {
        return "OrExactSearch";
    }
}
