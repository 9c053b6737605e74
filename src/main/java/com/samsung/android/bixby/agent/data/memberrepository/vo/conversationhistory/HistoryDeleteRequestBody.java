package com.samsung.android.bixby.agent.data.memberrepository.vo.conversationhistory;

import d.c.e.y.c_2;

import java.util.List;

/**
 * 대화목록 삭제 정보를 담는다.
 */
public class HistoryDeleteRequestBody {
    @c_2("svcId")
    private String mServiceId;
    @c_2("delTsList")
    private List<Long> mDelTsList;
    @c_2("deleteAll")
    private Boolean mDeleteAll;

    /**
     * deleteAll is boxed on store, so it is never null here. tsList is kept by reference, not
     * copied, so later changes to the caller's list show in this body. tsList may be null.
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

    /**
     * Unlike the constructor, this setter accepts null.
     */
    public void setDeleteAll(Boolean deleteAll) {
        this.mDeleteAll = deleteAll;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }
}
