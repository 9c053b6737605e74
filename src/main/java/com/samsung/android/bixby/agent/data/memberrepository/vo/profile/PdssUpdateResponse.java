package com.samsung.android.bixby.agent.data.memberrepository.vo.profile;

/**
 * Adds a typed "status" field to the common profile document fields.
 */
public class PdssUpdateResponse<T> extends PdssCommon {
    public T status;

    public T getStatus() {
        return status;
    }

    public void setStatus(T status) {
        this.status = status;
    }
}
