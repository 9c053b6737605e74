/*
 * Response detail that holds the list of integer ids a delete call reports as removed; the list is
 * null until set.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.common;

import java.util.List;

public class DeletedDetail {
    private List<Integer> deletedIdList;

    public List<Integer> getDeletedIdList() {
        return deletedIdList;
    }

    public void setDeletedIdList(List<Integer> deletedIdList) {
        this.deletedIdList = deletedIdList;
    }
}
