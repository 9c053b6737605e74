/*
 * Shared constants grouped in nested holder classes that cannot be instantiated. They cover
 * regular expressions for punctuation, non-Latin characters and Korean jamo, plus the limits,
 * query-kind markers, no-data marker and search-type labels used by fuzzy search.
 */
package com.samsung.bixby.epdss.search.common;

public class Constants {
    private Constants(){
        throw new IllegalStateException("Utility class");
    }

    public static class GraphemeAlias {
        public static final String PUNCT_REGEX = "\\p{Punct}";
        /**
         * This is a character class intersecting the negations of four Latin blocks, built from
         * their block names, so it matches one character outside all four blocks.
         */
        public static final String LATIN_REGEX = "[\\P{In"+ Character.UnicodeBlock.BASIC_LATIN +"}&&\\P{In"+Character.UnicodeBlock.LATIN_1_SUPPLEMENT+"}&&\\P{In"+Character.UnicodeBlock.LATIN_EXTENDED_A+"}&&\\P{In"+Character.UnicodeBlock.LATIN_EXTENDED_B+"}]";
        /**
         * Matches one standalone Hangul compatibility jamo, either a consonant in the ㄱ-ㅎ range or
         * a vowel in the ㅏ-ㅣ range.
         */
        public static final String REGEX_KOREAN = "[ㄱ-ㅎㅏ-ㅣ]";

        private GraphemeAlias(){
            throw new IllegalStateException("Utility class");
        }
    }

    public static class FuzzySearch {
        public static final int MAX_QUERY_LENGTH = 100;
        public static final int MAX_PDF_NUM = 100;
        public static final int MAX_CONCAT_NUM = 4;
        public static final int NAME_MAX_LEN = 100;
        public static final Integer QUERY_ORIGIN = 1;
        public static final Integer QUERY_CONCAT = 2;
        /**
         * PhonemeDistanceFilter compares phoneme aliases with this value to spot names that have
         * no phoneme data.
         */
        public static final String NODATA_INDICATOR = "-";

        public static final String SEARCH_TYPE_EXACT_PARTIAL = "Exact/Partial";
        public static final String SEARCH_TYPE_FUZZY = "Fuzzy";
        public static final String SEARCH_TYPE_PHONETIC = "Phonetic";

        private FuzzySearch(){
            throw new IllegalStateException("Utility class");
        }
    }

}
