/*
 * Carries one capsule's ID, name, icon and hint strings, read from or written to JSON under the
 * annotated keys. toString joins the hints into one block of text instead of describing the
 * object.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Hint messages of a capsule.
 */

public class CapsuleHint {
    @Expose
    @SerializedName("capsuleId")
    private String mCapsuleId;

    @Expose
    @SerializedName("capsuleName")
    private String mCapsuleName;

    @Expose
    @SerializedName("capsuleIcon")
    private String mCapsuleIcon;

    @Expose
    @SerializedName("hintList")
    private List<String> mHintList;

    public String getCapsuleIcon() {
        return mCapsuleIcon;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getCapsuleName() {
        return mCapsuleName;
    }

    public List<String> getHintList() {
        return mHintList;
    }

    public void setCapsuleIcon(String capsuleIcon) {
        mCapsuleIcon = capsuleIcon;
    }

    public void setCapsuleId(String capsuleId) {
        mCapsuleId = capsuleId;
    }

    public void setCapsuleName(String capsuleName) {
        mCapsuleName = capsuleName;
    }

    public void setHintList(List<String> hintList) {
        mHintList = hintList;
    }

    @Override
    public String toString() {
        StringBuilder tempHint = new StringBuilder();
        if (mHintList != null) {
            for (String hint : mHintList) {
                tempHint.append(hint).append("\n");
            }
        }
        return tempHint.toString();
    }
}
