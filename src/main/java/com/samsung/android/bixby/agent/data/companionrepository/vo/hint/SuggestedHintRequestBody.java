/*
 * Request body for fetching suggested hints, adding the wanted number of sections and of hints per
 * section to the target-device payload built by DeviceFetchRequestBody.
 */
package com.samsung.android.bixby.agent.data.companionrepository.vo.hint;

import com.google.gson.annotations.SerializedName;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.DeviceFetchRequestBody;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.TargetDeviceInfo;

public class SuggestedHintRequestBody extends DeviceFetchRequestBody {

    @SerializedName("numOfHintsInSection")
    public Integer mNumOfHintsInSection;

    @SerializedName("numOfSections")
    public Integer mNumOfSections;

    public SuggestedHintRequestBody(Integer numOfHintsPerSection, Integer numOfSections, TargetDeviceInfo targetDeviceInfo) {
        super(targetDeviceInfo);
        mNumOfHintsInSection = numOfHintsPerSection;
        mNumOfSections = numOfSections;
    }

    public Integer getNumOfHintsInSection() {
        return mNumOfHintsInSection;
    }

    public void setNumOfHintsInSection(Integer numOfHintsInSection) {
        mNumOfHintsInSection = numOfHintsInSection;
    }

    public Integer getNumOfSections() {
        return mNumOfSections;
    }

    public void setNumOfSections(Integer numOfSections) {
        mNumOfSections = numOfSections;
    }
}
