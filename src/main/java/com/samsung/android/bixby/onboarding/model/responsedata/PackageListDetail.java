/*
 * Detail of a package list reply: the packages, a last timestamp and the next callable time, all
 * @Expose with explicit keys. The accessors spell it LastTimeStamp while the field and key use
 * lastTimestamp; parsing follows the key.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

import com.samsung.android.bixby.agent.common.util.provisiondata.PackageInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListDetail {
    @Expose @SerializedName("nextCallableTime") private int mNextCallableTime;
    @Expose @SerializedName("packageList") private List<PackageInfo> mPackageList;
    @Expose @SerializedName("lastTimestamp") private long mLastTimestamp;

    public long getLastTimeStamp() {
        return mLastTimestamp;
    }
    public int getNextCallableTime() {
        return mNextCallableTime;
    }
    public List<PackageInfo> getPackageList() {
        return mPackageList;
    }

    /**
     * Stores the value as given; the field is read back only through getLastTimeStamp.
     */
    public void setLastTimeStamp(long lastTimestamp) {
        mLastTimestamp = lastTimestamp;
    }
    public void setNextCallableTime(int nextCallableTime) {
        mNextCallableTime = nextCallableTime;
    }
    public void setPackageList(List<PackageInfo> packageList) {
        mPackageList =  packageList;
    }
}
