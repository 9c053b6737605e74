package com.samsung.android.bixby.companion.repository.companionrepository.tutorial;

import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;

public interface ITutorialDataSource {
    /**
     * Takes no language or device argument, so the implementation has to pick both itself.
     */
    Single<FeatureList> getAllFeatureList();

    /**
     * It gets the specific(chosen) feature list based on the given deviceinfo.
     * @param specificTargetDeviceInfo chosen(specific) Deviceinfo
     */
    Single<FeatureList> getSpecificFeatureList(String languageCode, TargetDeviceInfo specificTargetDeviceInfo);
}
