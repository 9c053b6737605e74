package com.samsung.android.bixby.companion.repository.companionrepository.vo.service;

import d.c.e.y.c_2;

import java.util.List;

/**
 * Wraps the list under key "hints". It may be null.
 */
public class HintList {
    @c_2("hints")
    private List<Hint> mHints;

    public List<Hint> getHints() {
        return mHints;
    }

    public void setHints(List<Hint> hints) {
        mHints = hints;
    }
}
