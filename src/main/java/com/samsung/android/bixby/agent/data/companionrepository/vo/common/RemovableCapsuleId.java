/*
 * Pairs a capsule id with a locale string under the same JSON keys as EnabledCapsuleId,
 * "capsuleId" and "bixbyLocale". The same JSON object therefore parses into either class.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemovableCapsuleId {

    /**
     * Gson finds no no-argument constructor here, so it builds instances without running this one.
     */
    public RemovableCapsuleId(String capsuleId, String bixbyLocale) {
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
