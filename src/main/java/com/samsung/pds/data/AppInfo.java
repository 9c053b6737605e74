/*
 * Describes one launchable app, built either from an activity ResolveInfo or from an
 * ApplicationInfo whose meta-data names the launchable activity. Both factories return null
 * instead of throwing when the metadata is incomplete, so callers must null-check. Two instances
 * are equal when name and component match, whatever their other fields hold. toString passes
 * identifying fields through PrivateInfo.getPrivateLog, so they appear only while logging is
 * enabled.
 */
package com.samsung.pds.data;

import apputil.ExceptionUtils;

import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import java.util.Locale;
import java.util.Objects;

/**
 * Information of applications
 */
public class AppInfo implements PrivateInfo {
    private static final String TAG = "AppInfo";

    /**
     * name of the application
     */
    public final String name;

    /**
     * package name + activity name
     */
    public final String appId;

    /**
     * package name
     */
    public final String packageName;

    /**
     * activity name
     */
    public final String activityName;

    /**
     * system application or not
     */
    public final long preInstalled;

    /**
     * package name + activity name
     */
    public final String component;

    /**
     * Returns an instance builds from the given metadata, or null if it cannot be built.
     */
    public static AppInfo from(ResolveInfo metadata, Locale locale) {
        // Any exception while reading the metadata, such as a null activityInfo, is caught and
        // turned into a null result.
        try {
            // preInstalled becomes 1 when FLAG_SYSTEM is set in the application flags and 0
            // otherwise. appId and component come from the ExceptionUtils helpers.
            return new AppInfo(
                    ExceptionUtils.resolveName(metadata, locale),
                    ExceptionUtils.buildAppId(metadata.activityInfo.name, metadata.activityInfo.packageName),
                    metadata.activityInfo.packageName,
                    metadata.activityInfo.name,
                    (metadata.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 ? 0 : 1,
                    ExceptionUtils.buildComponent(metadata));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The activity name is read from the "com.samsung.android.bixby.pdssync.launchable" meta-data
     * entry, and component is the package name, "/", then that value, e.g. "com.example/.Main". A
     * null metaData bundle throws inside the try and yields null. A missing key gives a null
     * activity name and a component ending in "/null".
     */
    public static AppInfo from(ApplicationInfo metadata, Locale locale) {
        try {
            return new AppInfo(
                    ExceptionUtils.resolveName(metadata, locale),
                    ExceptionUtils.buildAppId(metadata.metaData.getString("com.samsung.android.bixby.pdssync.launchable"), metadata.packageName),
                    metadata.packageName,
                    metadata.metaData.getString("com.samsung.android.bixby.pdssync.launchable"),
                    (metadata.flags & ApplicationInfo.FLAG_SYSTEM) == 0 ? 0 : 1,
                    metadata.packageName + "/" + metadata.metaData.getString("com.samsung.android.bixby.pdssync.launchable"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Values are stored as given, with no null checks. equals dereferences name and component, so
     * those two must be non-null for comparisons to work.
     */
    public AppInfo(String name, String appId, String packageName, String activityName,
                   long preInstalled, String component) {
        this.name = name;
        this.appId = appId;
        this.packageName = packageName;
        this.activityName = activityName;
        this.preInstalled = preInstalled;
        this.component = component;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode use only name and component, so entries that differ only in appId
        // or preInstalled are treated as duplicates in sets and maps.
        if (this == o) return true;
        if (o == null || !(o instanceof AppInfo)) return false;
        AppInfo appInfo = (AppInfo) o;
        return name.equals(appInfo.name) && component.equals(appInfo.component);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, component);
    }

    @Override
    public String toString() {
        // appId, packageName, activityName and component go through getPrivateLog, which returns
        // them only while Logger2.enabled is set and an empty string otherwise. name is always
        // printed.
        return "AppInfo{" +
                "name='" + name + '\'' +
                ", appId='" + getPrivateLog(appId) + '\'' +
                ", packageName='" + getPrivateLog(packageName) + '\'' +
                ", activityName='" + getPrivateLog(activityName) + '\'' +
                ", preInstalled=" + preInstalled +
                ", component='" + getPrivateLog(component) + '\'' +
                '}';
    }
}
