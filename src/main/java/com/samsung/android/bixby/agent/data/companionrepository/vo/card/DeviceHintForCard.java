/*
 * Pairs a device type with a hint string, mapped from the JSON keys "deviceType" and "hint".
 * HintForCard and CapsuleForCard each hold lists of these.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceHintForCard {
    @Expose
    @SerializedName("deviceType")
    public String mDeviceType;
    @Expose
    @SerializedName("hint")
    public String mHint;

    /**
     * Wraps both values in quotes, so a null field prints as the quoted word null, for example
     * mHint='null'.
     */
    @Override
    public String toString() {
        return "DeviceHintForCard{"
                + "mDeviceType='" + mDeviceType + '\''
                + ", mHint='" + mHint + '\''
                + '}';
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public String getHint() {
        return mHint;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

}
