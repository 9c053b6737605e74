/*
 * Fuzzy matcher for list-valued fields. An element is kept when each whitespace-split query token
 * is accepted by MBLevenshteinDistance.calcSimilarity against at least one of the element's
 * tokens. The allowed edit distance (0, 1 or 2) grows with the query token's length, using two
 * thresholds stored per language and field name in fuzzinessMap. The constructor registers default
 * thresholds for the grapheme and phoneme list fields, and addFuzziness or addFuzzinessForLang
 * override them; they take effect only for searches run after the call. Results keep input order
 * and carry no score.
 */
package com.samsung.bixby.epdss.search.searchmanager;

import com.samsung.bixby.epdss.search.algorithms.MBLevenshteinDistance;
import com.samsung.bixby.epdss.search.common.StringUtils;
import com.samsung.bixby.epdss.search.model.MatchType;
import com.samsung.bixby.epdss.search.model.NormalMatchType;
import com.samsung.bixby.epdss.search.model.QueryInfo;
import com.samsung.bixby.epdss.search.model.SearchElement;
import com.samsung.bixby.epdss.search.model.SearchField;
import com.samsung.bixby.epdss.search.model.SearchFieldGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.Data;
import com.samsung.bixby.epdss.search.common.StringPairKey;

public class MbLevenSearchManager implements SearchManager<List<String>> {

    private final static String DEFAULT_LANGUAGE_KEY = "default";
    private final static String FUZZINESS_OPTION_DEFAULT = "5:9";

    private NormalMatchType matchType;
    private MBLevenshteinDistance distModule;
    private Map<StringPairKey, Fuzziness> fuzzinessMap;

    /**
     * Holds the two length thresholds parsed from an option such as "5:9"; only the first two
     * entries are ever read.
     */
    @Data
    public static class Fuzziness {
        List<Integer> options;

        public Fuzziness() {
            this.options = new ArrayList<>();
        }

        /**
         * getFirst and getSecond read indices 0 and 1, so options needs at least two entries
         * before getAllowableDist uses it.
         */
        public Integer getFirst() {
            return options.get(0);
        }

        public Integer getSecond() {
            return options.get(1);
        }

        /**
         * Appends each ':'-separated integer to options. Any exception, such as a null string or a
         * non-numeric part, appends 5 and 9 after whatever was already added.
         */
        public Fuzziness parse(String fuzzinessStr) {
            try {
                String[] splitFuzzinessStr = fuzzinessStr.split(":");
                for (String option : splitFuzzinessStr) {
                    options.add(Integer.valueOf(option));
                }
            } catch (Exception e) {
                this.options.addAll(Arrays.asList(5, 9));
            }

            return this;
        }
    }

    public MbLevenSearchManager(NormalMatchType matchType) {
        this.matchType = matchType;
        this.distModule = new MBLevenshteinDistance();
        fuzzinessMap = new HashMap<>();

        // One parsed instance is shared by both default keys.
        Fuzziness defaultFuzziness = new Fuzziness().parse(FUZZINESS_OPTION_DEFAULT);
        fuzzinessMap.put(StringPairKey.of(DEFAULT_LANGUAGE_KEY, SearchFieldGroup.ListField.GRAPHEME_LIST.getFieldName()), defaultFuzziness);
        fuzzinessMap.put(StringPairKey.of(DEFAULT_LANGUAGE_KEY, SearchFieldGroup.ListField.PHONEME_LIST.getFieldName()), defaultFuzziness);
    }

    /**
     * Looks up the language-specific entry for this field first, then the default entry. With
     * thresholds 5:9, a token of length 4 gets 0, length 7 gets 1, and length 9 or more gets 2. A
     * null token gets 0.
     */
    private int getAllowableDist(final String token, final String lang, final String fieldName) {
        if (token == null) {
            return 0;
        }

        // Try the language specific option; if not specified, use the default option
        Fuzziness fuzziness =
                Optional.ofNullable(fuzzinessMap.get(StringPairKey.of(lang, fieldName)))
                        .orElse(fuzzinessMap.get(StringPairKey.of(DEFAULT_LANGUAGE_KEY, fieldName)));

        final int tokenLength = token.length();

        // Determine # of allowable edit distance
        if (tokenLength < fuzziness.getFirst()) {
            return 0;
        } else if (tokenLength < fuzziness.getSecond()) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Replaces any earlier entry for this language and field name, and returns this so calls can
     * be chained.
     */
    public MbLevenSearchManager addFuzziness(String lang, SearchField<List<String>> searchField, String option) {
        Fuzziness fuzziness = new Fuzziness().parse(option);
        fuzzinessMap.put(StringPairKey.of(lang, searchField.getFieldName()), fuzziness);
        return this;
    }

    // Option for all search fields of a language
    public MbLevenSearchManager addFuzzinessForLang(String lang, String option) {
        // One parsed instance is shared by every ListField entry for the language. This overwrites
        // earlier per-field settings for it, and later addFuzziness calls in turn override this
        // setting.
        Fuzziness fuzziness = new Fuzziness().parse(option);
        for (SearchFieldGroup.ListField field : SearchFieldGroup.ListField.values()) {
            fuzzinessMap.put(StringPairKey.of(lang, field.getFieldName()), fuzziness);
        }
        return this;
    }


    @Override
    public MatchType getMatchType() {
        return this.matchType;
    }

    @Override
    public List<SearchElement> search(final QueryInfo queryInfo,
                                      final List<SearchElement> searchElements,
                                      final SearchField<List<String>> searchField,
                                      final String targetLanguage,
                                      final boolean ignoreCase) {
        final List<SearchElement> resultList = new ArrayList<>();
        final String queryStr = searchField.getQueryFieldGetter().apply(queryInfo);

        // A null or blank query returns an empty list rather than matching everything.
        if (queryStr == null || StringUtils.isEmpty(queryStr.trim())) {
            return resultList;
        }
        final List<String> splitQueryList = StringUtils.splitWhiteSpaces(queryStr);

        for (final SearchElement searchElement : searchElements) {
            // The field getter already yields the token list, so the element side is not split.
            final List<String> splitSearchFieldList = searchField.getFieldGetter().apply(searchElement);
            if (splitSearchFieldList == null) {
                continue;
            }

            boolean totalMatch = true;
            for (String query : splitQueryList) {
                boolean isMatched = false;
                for (String token : splitSearchFieldList) {
                    // The distance depends only on the query token's length, taken before the
                    // lowercasing below, so every token in this loop gets the same value.
                    int allowableDist = getAllowableDist(query, targetLanguage, searchField.getFieldName());

                    // Lowercasing reassigns the loop variables, so the query stays lowercased for
                    // the remaining tokens. A null query becomes "".
                    if (ignoreCase) {
                        query = Optional.ofNullable(query).map(String::toLowerCase).orElse("");
                        token = token.toLowerCase();
                    }

                    // The first token that calcSimilarity accepts satisfies this query token and
                    // ends the scan.
                    if (distModule.calcSimilarity(query, token, allowableDist, false)) {
                        isMatched = true;
                        break;
                    }
                }
                // All query tokens are required: one unmatched token drops the element.
                if (!isMatched) {
                    totalMatch = false;
                    break;
                }
            }
            if (totalMatch) {
                // No scoring is done; matches keep the order of searchElements.
                resultList.add(searchElement);
            }
        }
        return resultList;
    }

    @Override
    public String toString() {
        return "MbLevenSearch";
    }
}
