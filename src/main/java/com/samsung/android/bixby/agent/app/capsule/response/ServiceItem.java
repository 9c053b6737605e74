/*
 * Describes one capsule service entry for JSON output; Gson writes the fields as capsuleId,
 * capsuleName, iconUrl and hintUtterance instead of the m-prefixed field names, and the values are
 * set only in the constructor.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.google.gson.annotations.SerializedName;

public class ServiceItem {
    @SerializedName("capsuleId")
    private String mCapsuleId;
    @SerializedName("capsuleName")
    private String mCapsuleName;
    @SerializedName("iconUrl")
    private String mIconUrl;
    @SerializedName("hintUtterance")
    private String mHintUtterance;

    public ServiceItem(String id, String name, String url, String hintUtterance) {
        mCapsuleId = id;
        mCapsuleName = name;
        mIconUrl = url;
        mHintUtterance = hintUtterance;
    }
}
