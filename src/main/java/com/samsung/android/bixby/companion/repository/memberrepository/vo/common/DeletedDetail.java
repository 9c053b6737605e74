/*
 * Detail payload holding the integer IDs reported as deleted; the list stays null when the field
 * is absent.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.common;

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
