/*
 * Sets out the local device store that DeviceLocalDataSourceDelegator forwards to. Reads come back
 * as RxJava Singles, except one list read that returns directly, and updates return nothing.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.di

import io.reactivex.rxjava3.core.Single

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device

interface DeviceLocalDataSourceProvider {
    fun getDeviceInfo(serviceId: String): Single<Device>

    fun getDeviceListAll(withUnlinked: Boolean): Single<List<Device>>

    /**
     * This returns the list itself rather than a Single, so the caller gets the devices without
     * subscribing.
     */
    fun getDeviceListAllSync(withUnlinked: Boolean): List<Device>

    fun getDeviceListByDeviceType(deviceType: String): Single<List<Device>>

    fun getUnlinkedServiceIdList(): Single<List<String>>

    fun updateDeviceList(newDevices: List<Device>)

    fun updateDeviceName(serviceId: String, deviceName: String)
}
