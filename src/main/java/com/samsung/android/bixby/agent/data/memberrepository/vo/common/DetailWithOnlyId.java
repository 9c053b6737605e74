/*
 * Response detail that carries only a string id; the field has package-private access.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.common;

public class DetailWithOnlyId {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
