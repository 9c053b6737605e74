/*
 * Reads a permission flag from JSON and turns its Y/N style string into a boolean.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.flo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FloPermissionData {

    private static final String HAS_PERMISSION_YES = "Y";  // hasPermissionYn

    @Expose
    @SerializedName("hasPermissionYn")
    private String mHasPermission;

    /**
     * The comparison ignores case, so "y" also counts, and a missing key leaves the field null,
     * which yields false.
     */
    public boolean hasPermission() {
        return HAS_PERMISSION_YES.equalsIgnoreCase(mHasPermission);
    }
}
