/*
 * Holds one app entry whose id and name are fixed at construction, while the alias, package name,
 * launch target and the preinstalled and cached flags can be set later. Equality compares all
 * seven fields, but the hash uses only the id and name, so equal entries always share a hash.
 */
package com.samsung.pds.databases;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class PostAppsHelper$App {
    public String alias;
    public final String appId;
    public final String appName;
    public String packageName;
    public boolean preinstalled;
    public String targetToLaunch;
    public boolean cached;

    public PostAppsHelper$App(String app_id, String app_name) {
        super();
        this.cached = false;
        this.appId = app_id;
        this.appName = app_name;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null || this.getClass() != o.getClass()) {
            return false;
        }

        PostAppsHelper$App other = (PostAppsHelper$App) o;
        // Intrinsics.areEqual treats two nulls as equal, so unset alias, package or target fields
        // match each other.
        return (this.cached == other.cached) && (this.preinstalled == other.preinstalled) && (Intrinsics.areEqual(this.alias, other.alias)) && (Intrinsics.areEqual(this.appId, other.appId)) && (Intrinsics.areEqual(this.appName, other.appName)) && (Intrinsics.areEqual(this.packageName, other.packageName)) && (Intrinsics.areEqual(this.targetToLaunch, other.targetToLaunch));
    }

    public int hashCode() {
        // For example, two entries with id "a" and name "b" but different aliases get the same
        // hash yet are not equal; changing the mutable fields never changes the hash.
        return Objects.hash(new Object[]{this.appId, this.appName});
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("App{appId=\'");
        builder.append(this.appId);
        builder.append('\'');
        builder.append(", appName");
        builder.append("=\'");
        builder.append(this.appName);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
