/*
 * A request body that sends a single TargetDeviceInfo under the key targetDeviceInfo. The field
 * has no @Expose, so a Gson instance that requires @Expose would leave it out of the body.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

public class DeviceFetchRequestBody {

	public DeviceFetchRequestBody(TargetDeviceInfo targetDeviceInfo) {

		mTargetDeviceInfo = targetDeviceInfo;
	}

	@SerializedName("targetDeviceInfo")
	private TargetDeviceInfo mTargetDeviceInfo;

	public TargetDeviceInfo getTargetDeviceInfo() {

		return mTargetDeviceInfo;
	}

	public void setTargetDeviceInfo(TargetDeviceInfo targetDeviceInfo) {

		mTargetDeviceInfo = targetDeviceInfo;
	}
}
