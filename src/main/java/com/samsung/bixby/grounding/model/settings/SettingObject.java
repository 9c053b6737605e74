package com.samsung.bixby.grounding.model.settings;

import app.json.b_2;

public class SettingObject {
    /**
     * The no-argument constructor leaves this null until setMobileSettingsName is called.
     */
    @b_2("MobileSettingsName")
    String mobileSettingsName;

    public SettingObject(){}

    public SettingObject(String msName){
        mobileSettingsName=msName;
    }

    public void setMobileSettingsName(String mobileSettingsName) {
        this.mobileSettingsName = mobileSettingsName;
    }
}
