/*
 * Asks for suggested hints by adding a per-section hint count and a section count to the target
 * device data kept by DeviceFetchRequestBody. Gson writes these two fields together with the
 * inherited ones into one JSON body.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.DeviceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import com.google.gson.annotations.SerializedName;

public class SuggestedHintRequestBody extends DeviceFetchRequestBody {
    /**
     * Boxed Integer, so either count may be null; with Gson's default settings a null count is
     * dropped from the JSON instead of being sent as 0.
     */
    @SerializedName("numOfHintsInSection")
    private Integer mNumOfHintsInSection;

    @SerializedName("numOfSections")
    private Integer mNumOfSections;

    public SuggestedHintRequestBody(Integer numOfHintsInSection, Integer numOfSections, TargetDeviceInfo targetDeviceInfo) {
        super(targetDeviceInfo);

        mNumOfHintsInSection = numOfHintsInSection;
        mNumOfSections = numOfSections;
    }

    public Integer getNumOfHintsInSection() {
        return mNumOfHintsInSection;
    }

    public Integer getNumOfSections() {
        return mNumOfSections;
    }

    public void setNumOfHintsInSection(Integer numOfHintsInSection) {
        mNumOfHintsInSection = numOfHintsInSection;
    }

    public void setNumOfSections(Integer numOfSections) {
        mNumOfSections = numOfSections;
    }
}
