/*
 * Describes the permissions screen as two lists of permission entries plus two description texts.
 * The SerializedName values fix the JSON keys, so renaming a Java field leaves the wire format
 * unchanged, but editing an annotation value changes it. Permission has no getters, so its values
 * are set only through its constructor or by reflection.
 */
package com.samsung.android.bixby.onboarding.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BixbyPermission {
    /**
     * Unlike the other keys, these two list keys keep the "m" prefix, so the payload must use
     * "mRequiredPermissions" and "mSensitivePermissions" exactly.
     */
    @SerializedName("mRequiredPermissions")
    private List<Permission> mRequiredPermissions;
    @SerializedName("mSensitivePermissions")
    private List<Permission> mSensitivePermissions;
    @SerializedName("grantedDescription")
    private String mGrantedDescription;
    @SerializedName("usageDataAccessDescription")
    private String mUsageDataAccessDescription;

    public List<Permission> getRequiredPermissions() {
        return mRequiredPermissions;
    }
    public List<Permission> getSensitivePermissions() {
        return mSensitivePermissions;
    }
    public String getGrantedDescription() {
        return mGrantedDescription;
    }
    public String getUsageDataAccessDescription() {
        return mUsageDataAccessDescription;
    }
    public void setRequiredPermissions(List<Permission> requiredPermissions) {
        mRequiredPermissions = requiredPermissions;
    }
    public void setSensitivePermissions(List<Permission> sensitivePermissions) {
        mSensitivePermissions = sensitivePermissions;
    }
    public void setGrantedDescription(String grantedDescription) {
        mGrantedDescription = grantedDescription;
    }
    public void setUsageDataAccessDescription(String usageDataAccessDescription) {
        mUsageDataAccessDescription = usageDataAccessDescription;
    }

    public static class Permission {
        @SerializedName("type")
        private String mType;
        @SerializedName("icon")
        private String mIcon;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("description")
        private String mDescription;

        /**
         * All four values are stored as given; null is accepted for any of them.
         */
        public Permission(String type, String icon, String title, String description) {
            mType = type;
            mIcon = icon;
            mTitle = title;
            mDescription = description;
        }
    }
}
