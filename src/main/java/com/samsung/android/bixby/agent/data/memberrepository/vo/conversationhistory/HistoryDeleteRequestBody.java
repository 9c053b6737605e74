/*
 * Request body for deleting conversation history for one service. Gson writes it as svcId, a list
 * of entry timestamps under delTsList, and a deleteAll flag. The constructor sets all three at
 * once, and the setters change them individually.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 대화목록 삭제 정보를 담는다.
 */
public class HistoryDeleteRequestBody {
    @SerializedName("svcId")
    private String mServiceId;
    @SerializedName("delTsList")
    private List<Long> mDelTsList;
    @SerializedName("deleteAll")
    private Boolean mDeleteAll;

    /**
     * deleteAll arrives as a primitive and is boxed, so it is non-null after construction, though
     * setDeleteAll can later store null. tsList is kept by reference, so later changes to the
     * caller's list appear in the body.
     */
    public HistoryDeleteRequestBody(String serviceId, boolean deleteAll, List<Long> tsList) {
        this.mServiceId = serviceId;
        this.mDeleteAll = deleteAll;
        this.mDelTsList = tsList;
    }

    public List<Long> getDelTsList() {
        return mDelTsList;
    }

    public Boolean getDeleteAll() {
        return mDeleteAll;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setDelTsList(List<Long> delTsList) {
        this.mDelTsList = delTsList;
    }

    public void setDeleteAll(Boolean deleteAll) {
        this.mDeleteAll = deleteAll;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }
}
