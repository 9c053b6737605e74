/*
 * Restricted-package reply detail: a list of strings, a last timestamp and the next callable time.
 * The list field is named restrictPackage, singular, while its getter is getRestrictPackages;
 * field-based mapping uses the singular field name.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

import java.util.List;

public class RestrictPackageDetail {
    private int nextCallableTime;
    private long lastTimestamp;
    /**
     * The explicit null equals the default; callers must handle a null list when nothing was set.
     */
    private List<String> restrictPackage = null;

    public long getLastTimeStamp() {
        return lastTimestamp;
    }

    public int getNextCallableTime() {
        return nextCallableTime;
    }

    public List<String> getRestrictPackages() {
        return restrictPackage;
    }

    public void setLastTimeStamp(long timestamp) {
        lastTimestamp = timestamp;
    }

    public void setNextCallableTime(int callableTime) {
        nextCallableTime = callableTime;
    }

    public void setRestrictPackage(List<String> packageList) {
        restrictPackage = packageList;
    }
}
