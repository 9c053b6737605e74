package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import d.c.e.y.a;
import d.c.e.y.c_2;

import java.util.List;

/**
 * Hint messages of a capsule.
 */

public class CapsuleHint {
    @a
    @c_2("capsuleId")
    private String mCapsuleId;

    @a
    @c_2("capsuleName")
    private String mCapsuleName;

    @a
    @c_2("capsuleIcon")
    private String mCapsuleIcon;

    @a
    @c_2("hintList")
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
        // Joins only the hints, one per line, each with a trailing newline; id, name and icon are
        // left out. Example: ["a", "b"] gives "a\nb\n". A null list gives an empty string, and a
        // null entry appends the text "null".
        StringBuilder tempHint = new StringBuilder();
        if (mHintList != null) {
            for (String hint : mHintList) {
                tempHint.append(hint).append("\n");
            }
        }
        return tempHint.toString();
    }
}
