/*
 * Gson model of the utterance finder table: a top-level "matchingInfo" array whose entries each
 * hold an id, one keyword column per language and a list of utterance ids. FinderHelper parses the
 * asset JSON into this class. BixbySearchClient reads each entry's getters to build insert rows
 * whose column names match these serialized names.
 */
package com.samsung.android.bixby.assistanthome.sfinder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parsed form of the utterance finder table JSON.
 */
class FinderData {
    /**
     * Null when the JSON has no "matchingInfo" key, because the field has no default value.
     */
    @SerializedName("matchingInfo")
    private List<MatchingInfo> mMatchingInfoList;

    public FinderData(List<MatchingInfo> matchingInfoList) {
        mMatchingInfoList = matchingInfoList;
    }

    List<MatchingInfo> getMatchingInfoList() {
        return mMatchingInfoList;
    }

    /**
     * One search entry: an id, keyword text for each language, and the utterance ids that a
     * keyword hit leads to.
     */
    static class MatchingInfo {
        /**
         * Written to the row's "_id" column on insert.
         */
        @SerializedName("_id")
        private String mId;
        @SerializedName("keyword_en_us")
        private String mKeywordEnUS;
        @SerializedName("keyword_ko")
        private String mKeywordKo;
        @SerializedName("keyword_zh")
        private String mKeywordZh;
        @SerializedName("keyword_en")
        private String mKeywordEn;
        @SerializedName("keyword_fr")
        private String mKeywordFr;
        @SerializedName("keyword_de")
        private String mKeywordDe;
        @SerializedName("keyword_it")
        private String mKeywordIt;
        @SerializedName("keyword_es")
        private String mKeywordEs;
        @SerializedName("keyword_pt")
        private String mKeywordPt;
        /**
         * Held as a JSON array here; BixbySearchClient joins it with "|" into a single string
         * column before inserting.
         */
        @SerializedName("utteranceIds")
        private List<String> mUtteranceIdList;

        /**
         * Stores every argument as given, with no copying and no null checks.
         */
        public MatchingInfo(String id, String keywordEnUS, String keywordKo, String keywordZh, String keywordEn,
                            String keywordFr, String keywordDe, String keywordIt, String keywordEs, String keywordPt,
                            List<String> utteranceIdList) {
            mId = id;
            mKeywordEnUS = keywordEnUS;
            mKeywordKo = keywordKo;
            mKeywordZh = keywordZh;
            mKeywordEn = keywordEn;
            mKeywordFr = keywordFr;
            mKeywordDe = keywordDe;
            mKeywordIt = keywordIt;
            mKeywordEs = keywordEs;
            mKeywordPt = keywordPt;
            mUtteranceIdList = utteranceIdList;
        }

        public String getId() {
            return mId;
        }

        public String getKeywordDe() {
            return mKeywordDe;
        }

        public String getKeywordEn() {
            return mKeywordEn;
        }

        public String getKeywordEnUS() {
            return mKeywordEnUS;
        }

        public String getKeywordEs() {
            return mKeywordEs;
        }

        public String getKeywordFr() {
            return mKeywordFr;
        }

        public String getKeywordIt() {
            return mKeywordIt;
        }

        public String getKeywordKo() {
            return mKeywordKo;
        }

        public String getKeywordPt() {
            return mKeywordPt;
        }

        public String getKeywordZh() {
            return mKeywordZh;
        }

        List<String> getUtteranceIdList() {
            return mUtteranceIdList;
        }
    }
}
