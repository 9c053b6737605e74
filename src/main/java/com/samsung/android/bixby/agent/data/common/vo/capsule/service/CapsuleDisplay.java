/*
 * Holds the list of capsule display entries that Gson reads from the JSON key
 * "capsuleDisplayList", and exposes that list through a plain getter and setter.
 */
package com.samsung.android.bixby.agent.data.common.vo.capsule.service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CapsuleDisplay {

    @Expose
    @SerializedName("capsuleDisplayList")
    private List<CapsuleDisplayItem> mCapsuleDisplayList;

    public CapsuleDisplay() {
    }

    /**
     * @return The capsuleDisplayList
     */
    public List<CapsuleDisplayItem> getCapsuleDisplayList() {
        // Returns the stored list itself, so it is null when the JSON had no such key.
        return mCapsuleDisplayList;
    }

    /**
     * @param capsuleDisplayList The capsuleDisplayList
     */
    public void setCapsuleDisplayList(List<CapsuleDisplayItem> capsuleDisplayList) {
        this.mCapsuleDisplayList = capsuleDisplayList;
    }
}
