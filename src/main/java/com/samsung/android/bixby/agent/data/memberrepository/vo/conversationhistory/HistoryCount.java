package com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory;

import d.c.e.y.c_2;

/**
 * 대화 개수 정보를 담는다.
 *
 */
public class HistoryCount {
    /**
     * There is no setter, so getCount may return null.
     */
    @c_2("count")
    private Integer mCount;

    public Integer getCount() {
        return mCount;
    }
}
