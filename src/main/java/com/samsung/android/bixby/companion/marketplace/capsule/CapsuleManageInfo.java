/*
 * Summarises what can be managed for a capsule: whether it has preferences, whether it has
 * transaction activities, whether those activities can be deleted, and a PermissionState. Only
 * permissionState is checked, since the other three fields are primitives. equals and hashCode
 * cover all four fields.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import kotlin.jvm.internal.Intrinsics;

public final class CapsuleManageInfo {
    private final boolean hasPreferences;
    private final boolean hasTransactionActivities;
    private final boolean isTransactionActivityDeletable;
    private final PermissionState permissionState;

    public CapsuleManageInfo(
            boolean hasPreferences, boolean hasTransactionActivities, boolean isTransactionActivityDeletable,
            PermissionState permissionState) {
        // The three booleans cannot be null, so only the enum needs a check.
        Intrinsics.checkNotNullParameter(permissionState, "permissionState");
        this.hasPreferences = hasPreferences;
        this.hasTransactionActivities = hasTransactionActivities;
        this.isTransactionActivityDeletable = isTransactionActivityDeletable;
        this.permissionState = permissionState;
    }

    public final boolean hasPreferences() {
        return this.hasPreferences;
    }

    public final boolean hasTransactionActivities() {
        return this.hasTransactionActivities;
    }

    public final PermissionState getPermissionState() {
        return this.permissionState;
    }

    public final boolean isTransactionActivityDeletable() {
        return this.isTransactionActivityDeletable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CapsuleManageInfo)) {
            return false;
        }
        CapsuleManageInfo capsuleManageInfo = (CapsuleManageInfo) obj;
        if (this.hasPreferences != capsuleManageInfo.hasPreferences) {
            return false;
        }
        if (this.hasTransactionActivities != capsuleManageInfo.hasTransactionActivities) {
            return false;
        }
        if (this.isTransactionActivityDeletable != capsuleManageInfo.isTransactionActivityDeletable) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is the correct equality here.
        if (this.permissionState != capsuleManageInfo.permissionState) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each boolean contributes 1 or 0. With all three true, the value is ((1·31+1)·31+1)·31 =
        // 30783 plus the enum's hash. Enum hashCode is identity-based, so the final value can
        // differ between runs, though it stays consistent with equals within a process.
        int preferences = this.hasPreferences ? 1 : 0;
        int result = preferences * 31;
        int activities = this.hasTransactionActivities ? 1 : 0;
        result = (result + activities) * 31;
        int deletable = this.isTransactionActivityDeletable ? 1 : 0;
        return ((result + deletable) * 31) + this.permissionState.hashCode();
    }

    public String toString() {
        // The text is labelled ManageInfo, not CapsuleManageInfo.
        return "ManageInfo(hasPreferences="
                + this.hasPreferences
                + ", hasTransactionActivities="
                + this.hasTransactionActivities
                + ", isTransactionActivityDeletable="
                + this.isTransactionActivityDeletable
                + ", permissionState="
                + this.permissionState
                + ")";
    }
}
