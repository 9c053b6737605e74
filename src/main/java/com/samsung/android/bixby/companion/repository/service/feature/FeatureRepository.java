/*
 * Contract for reading the feature list, either for all of the member's devices or for one target
 * device, and for recording that a feature was read.
 */
package com.samsung.android.bixby.companion.repository.service.feature;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;

import io.reactivex.Single;

public interface FeatureRepository {

    Single<FeatureList> getFeatureList();

    Single<FeatureList> getFeatureListForDevice(String languageCode, TargetDeviceInfo targetDeviceInfo);

    void markFeatureRead(String featureId);

}
