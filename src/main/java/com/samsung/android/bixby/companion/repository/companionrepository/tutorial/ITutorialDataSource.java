package com.samsung.android.bixby.companion.repository.companionrepository.tutorial;

import Vp.z_2;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;

public interface ITutorialDataSource {
    /**
     * Takes no language or device argument, so the implementation has to pick both itself.
     */
    z_2<FeatureList> getAllFeatureList();

    /**
     * It gets the specific(chosen) feature list based on the given deviceinfo.
     * @param specificTargetDeviceInfo chosen(specific) Deviceinfo
     */
    z_2<FeatureList> getSpecificFeatureList(String languageCode, TargetDeviceInfo specificTargetDeviceInfo);
}
