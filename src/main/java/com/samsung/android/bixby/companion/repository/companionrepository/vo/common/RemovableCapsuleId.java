package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import d.c.e.y.a;
import d.c.e.y.c_2;

public class RemovableCapsuleId {
    @c_2("capsuleId")
    @a
    private String capsuleId;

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
