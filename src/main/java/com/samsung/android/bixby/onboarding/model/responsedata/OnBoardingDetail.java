/*
 * Detail of an onboarding reply, carried by OnBoardingResponseV2. It holds separate server and
 * on-device language lists, the TTS list, separate server and on-device application lists, update
 * timing, the blocked state with its source, and whitelist and user-existence flags. Every field
 * is @Expose with an explicit key, the field name without its "m" prefix, so Gson still maps them
 * all when limited to exposed fields. Renaming a Java field is harmless, but editing a key string
 * changes which JSON property fills it.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

import com.samsung.android.bixby.agent.common.util.provisiondata.Application;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnBoardingDetail {
    /**
     * The server list and the on-device list are read from distinct keys and never merged here.
     */
    @Expose @SerializedName("bixbyLanguage") private List<BixbyLanguage> mBixbyLanguage;
    @Expose @SerializedName("onDeviceLanguage") private List<BixbyLanguage> mOnDeviceLanguage;
    /**
     * lastUpdateTime is a long, but nextCallableTime is an int, so the two cannot hold the same
     * range of values.
     */
    @Expose @SerializedName("lastUpdateTime") private long mLastUpdateTime;
    @Expose @SerializedName("nextCallableTime") private int mNextCallableTime;
    @Expose @SerializedName("ttsList") private List<Tts> mTtsList;
    @Expose @SerializedName("applicationList") private List<Application> mApplicationList;
    @Expose @SerializedName("onDeviceApplicationList") private List<Application> mOnDeviceApplicationList;
    /**
     * Primitive flags default to false, so a reply without "blocked", "whiteList" or
     * "notExistUser" reads as false.
     */
    @Expose @SerializedName("blocked") private boolean mBlocked;
    @Expose @SerializedName("blockedBy") private String mBlockedBy;
    @Expose @SerializedName("whiteList") private boolean mWhiteList;
    @Expose @SerializedName("notExistUser") private boolean mNotExistUser;

    public List<BixbyLanguage> getBixbyLanguage() {
        return mBixbyLanguage;
    }
    public List<BixbyLanguage> getOnDeviceLanguage() { return mOnDeviceLanguage; }
    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }
    public int getNextCallableTime() {
        return mNextCallableTime;
    }
    public List<Tts> getTtsList() {
        return mTtsList;
    }
    public List<Application> getApplicationList() {
        return mApplicationList;
    }
    public List<Application> getOnDeviceApplicationList() { return mOnDeviceApplicationList; }
    public String getBlockedBy() {
        return mBlockedBy;
    }
    public boolean isBlocked() {
        return mBlocked;
    }
    public boolean isWhiteList() {
        return mWhiteList;
    }
    public boolean isNotExistUser() {
        return mNotExistUser;
    }

    public void setBixbyLanguage(List<BixbyLanguage> bixbyLanguage) {
        mBixbyLanguage = bixbyLanguage;
    }
    public void setOnDeviceLanguage(List<BixbyLanguage> onDeviceLanguage) {
        mOnDeviceLanguage = onDeviceLanguage;
    }
    public void setLastUpdateTime(long lastUpdateTime) {
        mLastUpdateTime = lastUpdateTime;
    }
    public void setNextCallableTime(int nextCallableTime) {
        mNextCallableTime = nextCallableTime;
    }
    public void setTtsList(List<Tts> ttsList) {
        mTtsList =  ttsList;
    }
    public void setApplicationList(List<Application> applicationList) {
        mApplicationList = applicationList;
    }
    public void setOnDeviceApplicationList(List<Application> onDeviceApplicationList) {
        mOnDeviceApplicationList = onDeviceApplicationList;
    }
    public void setBlockedBy(String blockedBy) {
        mBlockedBy = blockedBy;
    }
    public void setBlocked(boolean blocked) {
        mBlocked = blocked;
    }
    public void setWhiteList(boolean whiteList) {
        mWhiteList = whiteList;
    }
    public void setNotExistUser(boolean notExistUser) {
        mNotExistUser = notExistUser;
    }
}
