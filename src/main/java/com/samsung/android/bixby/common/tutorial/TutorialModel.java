/*
 * Fetches a tutorial feature list for a service as a Single and passes it through
 * FeatureListFilter. The service id picks the target. The companion's own id uses the current
 * target device. Any other non-empty id is first resolved to a device through the member
 * repository. An empty id asks for the default list.
 */
package com.samsung.android.bixby.common.tutorial;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.common.log.Logger;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.TargetDeviceInfo;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.tutorial.FeatureList;
import com.samsung.android.bixby.companion.repository.member.RepositoryProvider;
import com.samsung.android.bixby.companion.repository.settings.DeviceRepository;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;
import com.samsung.android.bixby.companion.repository.service.feature.FeatureRepository;

import io.reactivex.Single;

public final class TutorialModel {
	/**
	 * Both repositories are obtained once, when the model is built, and are reused for every
	 * request.
	 */
	private final DeviceRepository settingRepository = RepositoryProvider.getMemberRepository();

	private final FeatureRepository featureRepository = ServiceAccessor.getFileService();

	public Single<FeatureList> getFeatureList(String serviceId) {
		Single<FeatureList> featureList;
		if (BixbyCompanion.getServiceId().equals(serviceId)) {
			featureList = requestFeatureList(TargetDeviceInfo.getCurrentTargetDeviceInfo());
		} else if (serviceId.length() > 0) {
			// The device lookup finishes first; its result is wrapped in a TargetDeviceInfo before
			// the feature request starts.
			featureList = settingRepository.getDeviceByServiceId(serviceId)
						.flatMap(device -> requestFeatureList(new TargetDeviceInfo(device)));
		} else {
			featureList = requestFeatureList(null);
		}
		return featureList;
	}

	/**
	 * Requests the feature list of the given device, or the default feature list when no device is given.
	 */
	public Single<FeatureList> requestFeatureList(TargetDeviceInfo targetDeviceInfo) {
		final Single<FeatureList> rawFeatureList = targetDeviceInfo != null ?
					featureRepository.getFeatureListForDevice(null, targetDeviceInfo) : featureRepository.getFeatureList();

		// The filtered list replaces the raw one. Errors are only logged here and still reach the
		// subscriber.
		return rawFeatureList.map(featureList -> {
						FeatureList rtnFeatureList = FeatureListFilter.filter(featureList);

						return rtnFeatureList;
						})
					.doOnError(e -> Logger.e("TutorialModel", "Error : " + e.getMessage()));
	}
}
