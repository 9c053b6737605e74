/*
 * Holds the fields of one permission request for a capsule, including its display name, icon URL
 * and permission type, as plain final values.
 */
package com.samsung.android.bixby.agent.mainui.data;

public class PermissionInfo {

    public final String text;
    public final String capsuleId;
    public final String displayName;
    public final String iconUrl;
    public final String permissionType;

    public PermissionInfo(String text, String capsuleId, String displayName, String iconUrl, String permissionType) {
        this.text = text;
        this.capsuleId = capsuleId;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
        this.permissionType = permissionType;
    }
}
