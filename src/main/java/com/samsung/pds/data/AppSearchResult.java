/*
 * Result of an app search. appId and appName are fixed at construction, and the caller fills in
 * the other fields afterward.
 */
package com.samsung.pds.data;

import java.util.Objects;

public class AppSearchResult {

    /**
     * app id
     */
    public final String appId;

    /**
     * app name
     */
    public final String appName;

    /**
     * used alias
     */
    public String alias;

    /**
     * package name
     */
    public String packageName;

    /**
     * target to launch the app.
     */
    public String targetToLaunch;

    /**
     * system app or not
     */
    public boolean preinstalled;

    /**
     * Starts false for every new result.
     */
    public boolean cached = false;

    public AppSearchResult(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // The getClass check means an instance of a subclass is never equal to a plain
        // AppSearchResult.
        if (object == null || getClass() != object.getClass()) return false;
        AppSearchResult that = (AppSearchResult) object;
        // All seven fields are compared, with null-safe Objects.equals. hashCode uses only appId
        // and appName, so equal objects still share a hash.
        return cached == that.cached && preinstalled == that.preinstalled &&
                Objects.equals(alias, that.alias) &&
                Objects.equals(appId, that.appId) &&
                Objects.equals(appName, that.appName) &&
                Objects.equals(packageName, that.packageName) &&
                Objects.equals(targetToLaunch, that.targetToLaunch);

    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, appName);
    }

    @Override
    public String toString() {
        return "AppSearchResult{" + "appId='" + appId + '\'' + ", appName='" + appName + '\'' + '}';
    }
}
