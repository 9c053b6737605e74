/*
 * Holds the device type and device subtype lists returned together in one JSON object, both with
 * SupportedDeviceType elements. Neither field carries @Expose, so they bind only under a Gson
 * setup that does not require it.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.vo.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceType {
	@SerializedName(value = "deviceTypeList")
	private List<SupportedDeviceType> mDeviceTypeList;

	public List<SupportedDeviceType> getDeviceTypeList() { return mDeviceTypeList; }

	public void setDeviceTypeList(List<SupportedDeviceType> list) { this.mDeviceTypeList = list; }

	@SerializedName(value="deviceSubtypeList")
	private List<SupportedDeviceType> mDeviceSubtypeList;

	public List<SupportedDeviceType> getDeviceSubtypeList() { return mDeviceSubtypeList; }

	public void setDeviceSubtypeList(List<SupportedDeviceType> list) { this.mDeviceSubtypeList = list; }
}
