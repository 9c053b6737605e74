/*
 * Immutable record of one capsule's listing data: id, display name, description, icon URL,
 * version, vendor and an update timestamp. The constructor turns any null string into an empty
 * one. As a result, every getter returns a non-null string, and equals can compare fields with
 * String.equals without null checks.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import java.util.Objects;

public class CapsuleInfo {
    private final String capsuleId;
    private final String description;
    private final String displayName;
    private final String iconUrl;
    private final long updatedAt;
    private final String vendor;
    private final String version;

    /**
     * The argument order differs from the field order: displayName comes before description, and
     * updatedAt is last. updatedAt is a primitive and is stored exactly as given.
     */
    public CapsuleInfo(String capsuleId, String displayName, String description, String iconUrl, String version, String vendor, long updatedAt) {
        this.capsuleId = Objects.toString(capsuleId, "");
        this.displayName = Objects.toString(displayName, "");
        this.description = Objects.toString(description, "");
        this.iconUrl = Objects.toString(iconUrl, "");
        this.version = Objects.toString(version, "");
        this.vendor = Objects.toString(vendor, "");
        this.updatedAt = updatedAt;
    }

    public String getCapsuleId() {
        return this.capsuleId;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getVendor() {
        return this.vendor;
    }

    public String getVersion() {
        return this.version;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CapsuleInfo)) {
            return false;
        }
        CapsuleInfo capsuleInfo = (CapsuleInfo) obj;
        // All seven fields must match. A null passed to one constructor and an empty string passed
        // to another count as equal here, because both were stored as empty.
        return capsuleInfo.getCapsuleId().equals(this.capsuleId) && capsuleInfo.getDisplayName().equals(this.displayName) && capsuleInfo.getDescription().equals(this.description) && capsuleInfo.getIconUrl().equals(this.iconUrl) && capsuleInfo.getVersion().equals(this.version) && capsuleInfo.getVendor().equals(this.vendor) && capsuleInfo.getUpdatedAt() == this.updatedAt;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects always get equal
        // hash codes.
        return Objects.hash(this.capsuleId, this.displayName, this.description, this.iconUrl, this.version, this.vendor, Long.valueOf(this.updatedAt));
    }
}
