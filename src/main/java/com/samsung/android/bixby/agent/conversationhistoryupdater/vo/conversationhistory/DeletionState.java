/*
 * Two deletion outcomes, each tying a fixed result-code string to whether the deletion has
 * finished; codes can be matched against a response's result code.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.vo.conversationhistory;

public enum DeletionState {
    DELETE_COMPLETE("API.BCH_0000.200", true),
    DELETE_IN_PROGRESS("API.BCH_2001.200", false);

    private String mCode;
    /**
     * Boxed Boolean, but both constants pass a literal, so it is never null.
     */
    private Boolean mCompleted;

    DeletionState(String code, Boolean isCompleted) {
        this.mCode = code;
        this.mCompleted = isCompleted;
    }

    public String getCode() {
        return mCode;
    }

    public Boolean getCompleted() {
        return mCompleted;
    }
}
