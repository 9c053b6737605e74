/*
 * Gson model of a search request. It has a template that names the query template and schema, a
 * sort setting, and a query made of text plus a boolean "should" list of operators. Each
 * QueryOperator can hold a fuzzy, a match and a wildcard part. Gson leaves out null members by
 * default, so only the parts that were set appear in the JSON. Nested objects are created up
 * front, so callers fill them through the getters instead of building them.
 */
package com.samsung.android.bixby.assistanthome.sfinder;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Search query for Bixby Search, serialized to a JSON string.
 */
class FinderQueryData {

    @SerializedName("template")
    private Template mTemplate = new Template();
    @SerializedName("sort")
    private Sort mSort = new Sort();
    @SerializedName("query")
    private QueryData mQueryData = new QueryData();

    QueryData getQueryData() {
        return mQueryData;
    }

    Sort getSort() {
        return mSort;
    }

    Template getTemplate() {
        return mTemplate;
    }

    static class QueryData {

        /**
         * Unset by default, so it is left out of the JSON unless setText is called.
         */
        @SerializedName("text")
        private String mText;
        @SerializedName("bool")
        private Bool mBool = new Bool();

        Bool getBool() {
            return mBool;
        }

        void setText(String value) {
            mText = value;
        }
    }

    static class Bool {

        @SerializedName("should")
        private List<QueryOperator> mQueryOperators = new ArrayList<>(3);

        List<QueryOperator> getQueryOperators() {
            return mQueryOperators;
        }
    }

    /**
     * Wildcard operator with a minimum length, a term operator and the fields it applies to.
     */
    static class WillCard {

        /**
         * An int, so it serializes as 0 when never set, while unset string members are left out.
         */
        @SerializedName("minimum_length")
        private int mMinimumLength;
        @SerializedName("term_operator")
        private String mOperator;
        @SerializedName("fields")
        private List<String> mFields = new ArrayList<>();

        List<String> getFields() {
            return mFields;
        }

        void setMinimumLength(int value) {
            mMinimumLength = value;
        }

        void setOperator(String value) {
            mOperator = value;
        }
    }

    /**
     * Fuzzy operator with a fuzziness, a minimum term length and the target fields; both ints
     * serialize as 0 when unset.
     */
    static class Fuzzy {

        @SerializedName("fuzziness")
        private int mFuzziness;
        @SerializedName("minimum_length")
        private int mMinimumLength;
        @SerializedName("fields")
        private List<String> mFields = new ArrayList<>();

        List<String> getFields() {
            return mFields;
        }

        void setFuzziness(int value) {
            mFuzziness = value;
        }

        void setMinimumLength(int value) {
            mMinimumLength = value;
        }
    }

    /**
     * Match operator with a term operator applied over the listed fields.
     */
    static class Match {
        @SerializedName("term_operator")
        private String mOperator;
        @SerializedName("fields")
        private List<String> mFields = new ArrayList<>();

        List<String> getFields() {
            return mFields;
        }

        void setOperator(String value) {
            mOperator = value;
        }
    }

    /**
     * Only the members that were set are non-null, so one operator object can carry one kind or
     * several.
     */
    static class QueryOperator {
        @SerializedName("fuzzy")
        private Fuzzy mFuzzy;
        @SerializedName("match")
        private Match mMatch;
        @SerializedName("wildcard")
        private WillCard mWillCard;

        public Fuzzy getFuzzy() {
            return mFuzzy;
        }

        public Match getMatch() {
            return mMatch;
        }

        public WillCard getWillCard() {
            return mWillCard;
        }

        void setFuzzy(Fuzzy value) {
            mFuzzy = value;
        }

        void setMatch(Match value) {
            mMatch = value;
        }

        void setWillCard(WillCard value) {
            mWillCard = value;
        }
    }

    static class Template {

        @SerializedName("query_template_name")
        private String mQueryName;
        @SerializedName("schema_name")
        private String mSchemaName;

        void setQueryName(String value) {
            mQueryName = value;
        }

        void setSchemaName(String value) {
            mSchemaName = value;
        }
    }

    static class Sort {

        /**
         * The sort value is written under the JSON key "lucene:field_score".
         */
        @SerializedName("lucene:field_score")
        private String mSort;

        void setSort(String value) {
            mSort = value;
        }
    }
}
