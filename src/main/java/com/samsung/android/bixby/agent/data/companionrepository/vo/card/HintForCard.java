/*
 * Describes the hints for one capsule: its id, name and icon string, plus a list of
 * DeviceHintForCard entries. Each entry names a device type and the hint text for it. Fields map
 * to JSON keys through @SerializedName and can be reached directly or through getter and setter
 * pairs.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HintForCard {

    @Expose
    @SerializedName("capsuleId")
    public String mCapsuleId;
    @Expose
    @SerializedName("capsuleName")
    public String mCapsuleName;
    @Expose
    @SerializedName("capsuleIcon")
    public String mCapsuleIcon;
    /**
     * Stays null when the JSON has no "deviceHints" array, so callers that iterate over it need a
     * null check.
     */
    @Expose
    @SerializedName("deviceHints")
    public List<DeviceHintForCard> mDeviceHints;

    /**
     * Includes the device hint list through List.toString, which uses DeviceHintForCard.toString
     * for each entry.
     */
    @Override
    public String toString() {
        return "HintForCard{"
                + "mCapsuleId='" + mCapsuleId + '\''
                + ", mCapsuleName='" + mCapsuleName + '\''
                + ", mCapsuleIcon='" + mCapsuleIcon + '\''
                + ", mDeviceHints=" + mDeviceHints
                + '}';
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public String getCapsuleName() {
        return mCapsuleName;
    }

    public void setCapsuleName(String capsuleName) {
        mCapsuleName = capsuleName;
    }

    public String getCapsuleIcon() {
        return mCapsuleIcon;
    }

    public void setCapsuleIcon(String capsuleIcon) {
        mCapsuleIcon = capsuleIcon;
    }

    public List<DeviceHintForCard> getDeviceHints() {
        return mDeviceHints;
    }

    public void setDeviceHints(List<DeviceHintForCard> deviceHints) {
        mDeviceHints = deviceHints;
    }

}
