/*
 * Pairs a capsule id with a locale string under the JSON keys "capsuleId" and "bixbyLocale". The
 * constructor sets both together, and the setters replace them one at a time.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnabledCapsuleId {
    public EnabledCapsuleId(String capsuleId, String bixbyLocale) {
        this.capsuleId = capsuleId;
        this.bixbyLocale = bixbyLocale;
    }


    @SerializedName("capsuleId")
    @Expose
    public String capsuleId;
    @SerializedName("bixbyLocale")
    @Expose
    public String bixbyLocale;

    public String getCapsuleId() {
        return capsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    public String getBixbyLocale() {
        return bixbyLocale;
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.bixbyLocale = bixbyLocale;
    }
}
