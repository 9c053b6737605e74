/*
 * Groups the searchable fields as enum constants that implement SearchField. Each constant pairs a
 * getter that reads query text from a QueryInfo with a getter that reads the matching value from a
 * SearchElement, and adds a field name. AliasField compares the query against one string per
 * element. ListField compares the same query string against a list of strings per element. Code
 * that holds a SearchField can read both sides without knowing which constant it has.
 */
package com.samsung.bixby.epdss.search.model;

import java.util.List;
import java.util.function.Function;

public final class SearchFieldGroup {

    /**
     * These four strings equal the fieldName literals passed to the four enum constants below. The
     * enums repeat the literals rather than referring to these constants, so a rename must change
     * both places.
     */
    public static final String GRAPHEME_ALIAS_FIELD = "graphemeAlias";
    public static final String PHONEME_ALIAS_FIELD = "phonemeAlias";
    public static final String GRAPHEME_LIST_FIELD = "graphemeList";
    public static final String PHONEME_LIST_FIELD = "phonemeList";

    /**
     * Represents fields for alias.
     */
    public enum AliasField implements SearchField<String> {
        /**
         * Each constant reads the same form on both sides: grapheme with grapheme, phoneme with
         * phoneme.
         */
        GRAPHEME_ALIAS(QueryInfo::getQueryGrapheme, SearchElement::getGraphemeAlias, "graphemeAlias"),
        PHONEME_ALIAS(QueryInfo::getQueryPhoneme, SearchElement::getPhonemeAlias, "phonemeAlias"),
        ;

        private final Function<SearchElement, String> fieldGetter;
        private final Function<QueryInfo, String> queryFieldGetter;
        private final String fieldName;

        /**
         * The arguments take the query getter first and the element getter second, which is the
         * reverse of field declaration order.
         */
        AliasField(
                Function<QueryInfo, String> queryFieldGetter, Function<SearchElement, String> fieldGetter, String fieldName) {
            this.queryFieldGetter = queryFieldGetter;
            this.fieldGetter = fieldGetter;
            this.fieldName = fieldName;
        }

        @Override
        public Function<SearchElement, String> getFieldGetter() {
            return this.fieldGetter;
        }

        @Override
        public String getFieldName() {
            return this.fieldName;
        }

        @Override
        public Function<QueryInfo, String> getQueryFieldGetter() {
            return this.queryFieldGetter;
        }
    }

    /**
     * Represents fields for list values.
     */
    public enum ListField implements SearchField<List<String>> {
        /**
         * These query getters are the same ones AliasField uses, so one query string is set
         * against a whole list for each element.
         */
        GRAPHEME_LIST(QueryInfo::getQueryGrapheme, SearchElement::getGraphemeList, "graphemeList"),
        PHONEME_LIST(QueryInfo::getQueryPhoneme, SearchElement::getPhonemeList, "phonemeList"),
        ;

        private final Function<SearchElement, List<String>> fieldGetter;
        private final Function<QueryInfo, String> queryFieldGetter;
        private final String fieldName;

        ListField(
                Function<QueryInfo, String> queryFieldGetter, Function<SearchElement, List<String>> fieldGetter, String fieldName) {
            this.queryFieldGetter = queryFieldGetter;
            this.fieldGetter = fieldGetter;
            this.fieldName = fieldName;
        }

        @Override
        public Function<SearchElement, List<String>> getFieldGetter() {
            return this.fieldGetter;
        }

        @Override
        public String getFieldName() {
            return this.fieldName;
        }

        @Override
        public Function<QueryInfo, String> getQueryFieldGetter() {
            return this.queryFieldGetter;
        }
    }
}
