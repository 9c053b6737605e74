/*
 * An AppInfo tagged with the id of the device it belongs to. Equality and hashing also take
 * deviceId into account, so the same app on two devices gives two distinct entries.
 */
package com.samsung.pds.data;

import java.util.Objects;

public class WearableAppInfo extends AppInfo {

    public final String deviceId;

    public WearableAppInfo(String deviceId, String name, String appId, String packageName,
                           String activityName, long preInstalled, String component) {
        super(name, appId, packageName, activityName, preInstalled, component);
        this.deviceId = deviceId;
    }

    /**
     * Copies every field of an existing AppInfo and adds the device id.
     */
    public WearableAppInfo(String deviceId, AppInfo appInfo) {
        super(appInfo.name,
                appInfo.appId,
                appInfo.packageName,
                appInfo.activityName,
                appInfo.preInstalled,
                appInfo.component);
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof WearableAppInfo)) return false;
        WearableAppInfo appInfo = (WearableAppInfo) o;
        // deviceId must be non-null. super.equals then compares name and component.
        return deviceId.equals(appInfo.deviceId) && super.equals(appInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceId, name, component);
    }

    @Override
    public String toString() {
        // Nests the parent's string, so private fields stay hidden unless logging is enabled.
        return "WearableAppInfo{" +
                "deviceId='" + deviceId + '\'' +
                super.toString() +
                '}';
    }
}
