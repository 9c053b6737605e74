/*
 * Gson-mapped optional terms entry holding an agreed flag, a modification time and a version, read
 * only through getters.
 */
package com.samsung.android.bixby.agent.data.memberrepository.provision.response.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionalTnc {

    /**
     * Stays false, and mModifiedDt stays 0, when the JSON omits the key, since nothing else
     * assigns these fields.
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
