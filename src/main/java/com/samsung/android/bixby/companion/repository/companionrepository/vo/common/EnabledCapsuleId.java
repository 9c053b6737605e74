/*
 * Pairs a capsule id with the Bixby locale it is enabled for, serialized under the keys capsuleId
 * and bixbyLocale.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnabledCapsuleId {
    @SerializedName("capsuleId")
    @Expose
    private String capsuleId;

    /**
     * This is the only constructor, and it sets both fields. With no no-arg constructor, Gson
     * builds instances from JSON without running this code.
     */
    public EnabledCapsuleId(String capsuleId, String bixbyLocale) {
        this.capsuleId = capsuleId;
        this.bixbyLocale = bixbyLocale;
    }

    public String getCapsuleId() {
        return capsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    @SerializedName("bixbyLocale")
    @Expose
    private String bixbyLocale;

    public String getBixbyLocale() {
        return bixbyLocale;
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.bixbyLocale = bixbyLocale;
    }

}
