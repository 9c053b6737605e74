package com.samsung.android.bixby.onboarding.model.responsedata;

import com.samsung.android.bixby.agent.common.util.provisiondata.PackageInfo;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Detail part of PackageListResponseV2. The package list is null until set.
 */
public class PackageListDetail {
    @a @c_2("nextCallableTime") private int mNextCallableTime;
    @a @c_2("packageList") private List<PackageInfo> mPackageList;
    @a @c_2("lastTimestamp") private long mLastTimestamp;

    /**
     * The accessors spell TimeStamp while the field uses Timestamp. Keep both spellings in mind
     * when renaming.
     */
    public long getLastTimeStamp() {
        return mLastTimestamp;
    }
    public int getNextCallableTime() {
        return mNextCallableTime;
    }
    public List<PackageInfo> getPackageList() {
        return mPackageList;
    }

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
