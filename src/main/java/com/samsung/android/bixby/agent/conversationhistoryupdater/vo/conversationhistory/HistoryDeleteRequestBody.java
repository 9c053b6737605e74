/*
 * Request body for a history deletion, serialized by Gson to the keys svcId, deleteAll and
 * delTsList: it names a service, a delete-all flag and a list of timestamps to delete.
 */
package com.samsung.android.bixby.agent.conversationhistoryupdater.vo.conversationhistory;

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
     * The primitive deleteAll is boxed, so after construction the flag is never null unless
     * setDeleteAll(null) is called later. Gson leaves null fields out by default, so a null
     * delTsList drops the delTsList key from the JSON.
     */
    public HistoryDeleteRequestBody(String svcId, boolean deleteAll, List<Long> delTsList) {
        this.mServiceId = svcId;
        this.mDeleteAll = deleteAll;
        this.mDelTsList = delTsList;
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
        mDelTsList = delTsList;
    }

    public void setDeleteAll(Boolean deleteAll) {
        mDeleteAll = deleteAll;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }
}
