/*
 * Maps two conversation-history deletion result codes to whether deletion has finished: the first
 * code means complete, the second means still in progress.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory;

public enum DeletionState {
    DELETE_COMPLETE("API.BCH_0000.200", true),
    DELETE_IN_PROGRESS("API.BCH_2001.200", false);

    private String mCode;
    private Boolean mCompleted;

    DeletionState(String code, Boolean completed) {
        this.mCode = code;
        this.mCompleted = completed;
    }

    public String getCode() {
        return this.mCode;
    }

    public Boolean getCompleted() {
        return this.mCompleted;
    }
}
