/*
 * Holds one capsule's id, name, icon URL and enabled flag, all set once by the constructor, with
 * no setters or getters declared.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

public class PreferredCapsuleItem {
    private String mCapsuleId;
    private String mCapsuleName;
    private String mIconUrl;
    private boolean mIsEnabled;

    public PreferredCapsuleItem(String capsuleId, String capsuleName, String url, boolean enabled) {
        mCapsuleId = capsuleId;
        mCapsuleName = capsuleName;
        mIconUrl = url;
        mIsEnabled = enabled;
    }
}
