/*
 * Request body for deleting conversation history of one service, serialized by Gson under svcId,
 * deleteAll and delTsList.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.conversationhistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryDeleteRequestBody {

    @SerializedName("delTsList")
    private List<Long> mDelTsList;
    @SerializedName("deleteAll")
    private Boolean mDeleteAll;
    @SerializedName("svcId")
    private String mServiceId;

    /**
     * deleteAll is boxed from a primitive, so the constructor never leaves it null, though
     * setDeleteAll(null) can; tsList is stored as given, so later changes to the caller's list
     * show up in the body.
     */
    public HistoryDeleteRequestBody(String serviceId, boolean deleteAll, List<Long> tsList) {
        this.mServiceId = serviceId;
        this.mDeleteAll = deleteAll;
        this.mDelTsList = tsList;
    }

    public List<Long> getDelTsList() {
        return mDelTsList;
    }

    public void setDelTsList(List<Long> delTsList) {
        this.mDelTsList = delTsList;
    }

    public Boolean getDeleteAll() {
        return mDeleteAll;
    }

    public void setDeleteAll(Boolean deleteAll) {
        this.mDeleteAll = deleteAll;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

}
