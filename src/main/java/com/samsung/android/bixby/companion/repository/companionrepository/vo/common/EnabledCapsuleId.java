package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import d.c.e.y.a;
import d.c.e.y.c_2;

/**
 * No no-arg constructor, so both values must be supplied when the object is built. Neither is
 * checked for null.
 */
public class EnabledCapsuleId {
    @c_2("capsuleId")
    @a
    private String capsuleId;

    /**
     * Same shape as RemovableCapsuleId. Changes to one usually belong in both.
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

    @c_2("bixbyLocale")
    @a
    private String bixbyLocale;

    public String getBixbyLocale() {
        return bixbyLocale;
    }

    public void setBixbyLocale(String bixbyLocale) {
        this.bixbyLocale = bixbyLocale;
    }

}
