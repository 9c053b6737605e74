/*
 * Maps conversation-history deletion result codes to whether the deletion has finished.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory;

/**
 * 대화목록 삭제 상태
 *
 */
public enum DeletionState {
    /**
     * Both codes end in .200; only the middle segment tells a finished deletion (true) from one
     * still running (false).
     */
    DELETE_COMPLETE("API.BCH_0000.200", true),
    DELETE_IN_PROGRESS("API.BCH_2001.200", false);

    private String mCode;
    private Boolean mCompleted;

    DeletionState(String code, Boolean completed) {
        this.mCode = code;
        this.mCompleted = completed;
    }

    public String getCode() {
        return mCode;
    }

    public Boolean getCompleted() {
        return mCompleted;
    }
}
