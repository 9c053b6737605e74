/*
 * Holds one settings name, which Gson reads and writes under the JSON key MobileSettingsName; the
 * no-argument constructor leaves the name unset.
 */
package com.samsung.bixby.grounding.model.settings;

import com.google.gson.annotations.SerializedName;

public class SettingObject {
    @SerializedName("MobileSettingsName")
    String mobileSettingsName;

    public SettingObject(){}

    public SettingObject(String msName){
        mobileSettingsName=msName;
    }

    public void setMobileSettingsName(String mobileSettingsName) {
        this.mobileSettingsName = mobileSettingsName;
    }
}
