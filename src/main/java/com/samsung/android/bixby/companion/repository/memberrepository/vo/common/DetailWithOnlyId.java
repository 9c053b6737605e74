/*
 * Detail payload carrying only a string id, for responses whose detail is a single identifier.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.common;

public class DetailWithOnlyId {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
