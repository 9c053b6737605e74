package com.samsung.android.bixby.companion.repository.companionrepository.vo.hint;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.DeviceFetchRequestBody;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;

import d.c.e.y.c_2;

public class SuggestedHintRequestBody extends DeviceFetchRequestBody {
    /**
     * Boxed Integer rather than int, so either count may be null, unlike the int counts in the
     * other request bodies.
     */
    @c_2("numOfHintsInSection")
    private Integer mNumOfHintsInSection;

    @c_2("numOfSections")
    private Integer mNumOfSections;

    /**
     * Device info goes to the superclass first, since Java requires that call before the counts
     * are assigned.
     */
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
