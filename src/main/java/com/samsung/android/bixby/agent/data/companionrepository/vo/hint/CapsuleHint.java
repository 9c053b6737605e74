/*
 * Holds one capsule's entry from a hint response as Gson maps it: an icon, an id, a name and a
 * list of hint strings, each with a plain getter and setter. LowConfidenceHintList carries a list
 * of these. Only toString does any work, and it prints just the hints.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.hint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleHint {

    @SerializedName("capsuleIcon") @Expose private String mCapsuleIcon;
    @SerializedName("capsuleId") @Expose private String mCapsuleId;
    @SerializedName("capsuleName") @Expose private String mCapsuleName;
    @SerializedName("hintList") @Expose private List<String> mHintList;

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

    public void setCapsuleIcon(String mCapsuleIcon) {
        this.mCapsuleIcon = mCapsuleIcon;
    }

    public void setCapsuleId(String mCapsuleId) {
        this.mCapsuleId = mCapsuleId;
    }

    public void setCapsuleName(String mCapsuleName) {
        this.mCapsuleName = mCapsuleName;
    }

    public void setHintList(List<String> mHintList) {
        this.mHintList = mHintList;
    }

    /**
     * Appends each hint followed by a newline, so ["a", "b"] gives "a\nb\n". A null or empty list
     * gives an empty string, and a null element prints as "null". Icon, id and name are left out.
     */
    @Override
    public String toString() {
        StringBuilder hintBuilder = new StringBuilder();
        if (mHintList != null) {
            mHintList.forEach(hint -> {
                hintBuilder.append(hint).append("\n");
            });
        }
        return hintBuilder.toString();
    }
}
