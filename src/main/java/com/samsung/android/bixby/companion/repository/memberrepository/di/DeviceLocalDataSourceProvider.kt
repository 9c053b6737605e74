package com.samsung.android.bixby.companion.repository.memberrepository.di

import Vp.z_2

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device

/**
 * Operations forwarded by DeviceLocalDataSourceDelegator. DeviceLocalDataCache serves them when no
 * provider is set.
 */
interface DeviceLocalDataSourceProvider {
    fun getDeviceInfo(serviceId: String): z_2<Device>

    fun getDeviceListAll(withUnlinked: Boolean): z_2<List<Device>>

    /**
     * Unlike the other getters, this one returns a plain list.
     */
    fun getDeviceListAllSync(withUnlinked: Boolean): List<Device>

    fun getDeviceListByDeviceType(deviceType: String): z_2<List<Device>>

    fun getUnlinkedServiceIdList(): z_2<List<String>>

    fun updateDeviceList(newDevices: List<Device>)

    fun updateDeviceName(serviceId: String, deviceName: String)
}
