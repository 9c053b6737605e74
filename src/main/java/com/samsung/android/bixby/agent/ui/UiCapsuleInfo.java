/*
 * Copies the capsule id, display name and icon URL out of a CapsuleExecutionScope into final
 * fields with getters. Later changes to the proto therefore do not reach this object.
 */
package com.samsung.android.bixby.agent.ui;

import com.tellerix.protos.viv.CapsuleExecutionScope;

/**
 * Model class for Capsule information in UI Data Model
 */
public final class UiCapsuleInfo {
    public final String mCapsuleId;
    public final String mDisplayName;
    public final String mIconUrl;

    public UiCapsuleInfo(CapsuleExecutionScope capsule) {
        this.mCapsuleId = capsule.getCapsuleId();
        this.mDisplayName = capsule.getDisplayName();
        this.mIconUrl = capsule.getIconUrl();
        capsule.getAppId();
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    @Override
    public String toString() {
        // Object's default form prints class and hash, not the capsule fields.
        return super.toString();
    }
}
