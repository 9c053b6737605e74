package com.samsung.android.bixby.companion.repository.companionrepository.vo.search;

import d.c.e.y.c_2;

import java.util.List;

/**
 * Wraps the list read under key "keywordList", exposed as getKeywords. It may be null.
 */
public class PopularKeywordList {
    @c_2("keywordList")
    private List<String> mKeywords;

    public List<String> getKeywords() {
        return mKeywords;
    }

    public void setKeywords(List<String> keywords) {
        mKeywords = keywords;
    }
}
