/*
 * Gson-mapped record of one optional terms-and-conditions entry: whether it was agreed, when it
 * was modified and its version, readable only through getters.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.provision.response.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionalTnc {

    /**
     * Primitive, so a response without this key reads as false rather than null.
     */
    @SerializedName("isAgreed")
    @Expose
    private boolean mAgreed;

    @SerializedName("modifiedDt")
    @Expose
    private long mModifiedDt;

    @SerializedName("version")
    @Expose
    private String mVersion;

    public boolean getAgreed() {
        return mAgreed;
    }

    public long getModifiedDt() {
        return mModifiedDt;
    }

    public String getVersion() {
        return mVersion;
    }
}
