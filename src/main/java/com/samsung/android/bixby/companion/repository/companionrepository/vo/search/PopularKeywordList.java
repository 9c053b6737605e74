/*
 * Wraps the keywordList JSON array as a list of strings stored in the keywords field; the list
 * stays null if the key is absent.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopularKeywordList {
    @SerializedName("keywordList")
    private List<String> mKeywords;

    public List<String> getKeywords() {
        return mKeywords;
    }

    public void setKeywords(List<String> keywords) {
        mKeywords = keywords;
    }
}
