/*
 * Pairs a capsule id with a Bixby locale under the keys capsuleId and bixbyLocale. It has the same
 * shape as EnabledCapsuleId but is a separate type.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemovableCapsuleId {
    @SerializedName("capsuleId")
    @Expose
    private String capsuleId;

    /**
     * Sets both fields. With no no-arg constructor, Gson deserialization creates instances without
     * calling this, so their fields come only from JSON.
     */
    public RemovableCapsuleId(String capsuleId, String bixbyLocale) {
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
