package com.samsung.android.bixby.onboarding.model.entity;

import d.c.e.y.c_2;

import java.util.List;

/**
 * Holds the required and sensitive permission lists and the descriptions shown with them.
 */
public class BixbyPermission {
    @c_2("mRequiredPermissions")
    private List<Permission> mRequiredPermissions;
    @c_2("mSensitivePermissions")
    private List<Permission> mSensitivePermissions;
    @c_2("grantedDescription")
    private String mGrantedDescription;
    @c_2("usageDataAccessDescription")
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
    /**
     * The list is kept by reference, not copied, so later changes made by the caller show through
     * the getter.
     */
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

    /**
     * One permission entry. Its four fields are set only in the constructor, since no setters
     * exist.
     */
    public static class Permission {
        @c_2("type")
        private String mType;
        @c_2("icon")
        private String mIcon;
        @c_2("title")
        private String mTitle;
        @c_2("description")
        private String mDescription;

        public Permission(String type, String icon, String title, String description) {
            mType = type;
            mIcon = icon;
            mTitle = title;
            mDescription = description;
        }
    }
}
