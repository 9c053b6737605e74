/*
 * Forwards device reads and updates to a replaceable provider, and uses DeviceLocalDataCache when
 * none is set. Every entry point calls getProvider() at call time, so a setProvider call affects
 * only later calls. A Single that was built earlier keeps the provider that created it. @JvmStatic
 * lets Java code call each method as a plain static method.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.di

import io.reactivex.rxjava3.core.Single

import com.samsung.android.bixby.companion.repository.memberrepository.device.local.DeviceLocalDataCache
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device

object DeviceLocalDataSourceDelegator {

    /**
     * Null means nothing has been injected; getProvider() then returns the cache object.
     */
    private var provider: DeviceLocalDataSourceProvider? = null

    @JvmStatic
    fun getDeviceInfo(serviceId: String): Single<Device> {
        return getProvider().getDeviceInfo(serviceId)
    }

    @JvmStatic
    fun getDeviceListAll(withUnlinked: Boolean): Single<List<Device>> {
        return getProvider().getDeviceListAll(withUnlinked)
    }

    @JvmStatic
    fun getDeviceListAllSync(withUnlinked: Boolean): List<Device> {
        return getProvider().getDeviceListAllSync(withUnlinked)
    }

    @JvmStatic
    fun getDeviceListByDeviceType(deviceType: String): Single<List<Device>> {
        return getProvider().getDeviceListByDeviceType(deviceType)
    }

    @JvmStatic
    fun getUnlinkedServiceIdList(): Single<List<String>> {
        return getProvider().getUnlinkedServiceIdList()
    }

    @JvmStatic
    fun updateDeviceList(newDevices: List<Device>) {
        getProvider().updateDeviceList(newDevices)
    }

    @JvmStatic
    fun updateDeviceName(serviceId: String, deviceName: String) {
        getProvider().updateDeviceName(serviceId, deviceName)
    }

    // Falls back to the local cache when no provider has been injected
    private fun getProvider(): DeviceLocalDataSourceProvider {
        return provider ?: DeviceLocalDataCache
    }

    /**
     * Passing null restores the DeviceLocalDataCache fallback for the next call.
     */
    fun setProvider(provider: DeviceLocalDataSourceProvider?) {
        this.provider = provider
    }

}
