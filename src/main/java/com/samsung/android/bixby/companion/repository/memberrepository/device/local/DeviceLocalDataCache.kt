/*
 * Keeps the companion device list in memory, backed by a persisted copy stored through CacheUtils
 * under "companion_cache"/"key_device". Every read goes through tryLoad, which fills the in-memory
 * list from the persisted copy the first time and reuses it afterwards. Writes persist the new
 * list first and then replace the in-memory one, so both copies hold the same devices. The
 * Single-returning reads wrap their lookup in Single.fromCallable, so the lookup runs when the
 * Single is subscribed and any exception reaches the subscriber as an error.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.device.local

import io.reactivex.rxjava3.core.Single

import com.samsung.android.bixby.companion.repository.common.utils.CacheUtils
import com.samsung.android.bixby.companion.repository.memberrepository.di.DeviceLocalDataSourceProvider
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device

import java.util.concurrent.Callable


object DeviceLocalDataCache : DeviceLocalDataSourceProvider {

    /**
     * Null means not loaded yet; the persisted copy is read only while this is null.
     */
    private var deviceCache: List<Device>? = null
    /**
     * Compared against Device.companionDeviceStatus; a null status does not equal this, so such a
     * device counts as linked.
     */
    private const val COMPANION_DEVICE_STATUS_UNLINKED = "UNLINKED"

    // region Device by deviceType
    override fun getDeviceListByDeviceType(r_deviceType: String): Single<List<Device>> =
        Single.fromCallable(Callable {
            // Keeps only linked devices of exactly the given type; for "TV" with one unlinked TV
            // and one linked TV, only the linked TV is returned.
            tryLoad()
                .filter { device ->
                    (COMPANION_DEVICE_STATUS_UNLINKED != device.companionDeviceStatus) &&
                        (r_deviceType == device.deviceType)
                }
        })
    // endregion

    // region Unlinked Service ID List
    override fun getUnlinkedServiceIdList(): Single<List<String>> =
        Single.fromCallable(Callable {
            // A device is included when it is unlinked or not a companion at all, so only linked
            // companions are left out; ids come back in cache order with duplicates kept.
            tryLoad()
                .mapNotNull { device ->
                    if ((COMPANION_DEVICE_STATUS_UNLINKED == device.companionDeviceStatus) ||
                        !device.isCompanion
                    ) {
                        device
                    } else {
                        null
                    }
                }
                .map { it.serviceId }
        })
    // endregion

    // region Device by ServiceID
    override fun getDeviceInfo(r_deviceServiceId: String): Single<Device> =
        Single.fromCallable(Callable {
            // first throws NoSuchElementException when no device has this service id, so the
            // Single signals an error instead of a value.
            tryLoad().first { device ->
                r_deviceServiceId == device.serviceId
            }
        })

    /**
     * Renames every device with the matching service id in place and then writes the whole list
     * back; an unknown id changes no device but still rewrites the persisted copy.
     */
    override fun updateDeviceName(r_deviceServiceId: String, r_deviceName: String) {
        val result = tryLoad()
            .map { device ->
                if (device.serviceId == r_deviceServiceId) {
                    device.deviceName = r_deviceName
                }
                device
            }
        cacheDevices(result)
        deviceCache = result
    }
    // endregion

    // region Device list
    override fun getDeviceListAll(r_withUnlinked: Boolean): Single<List<Device>> =
        Single.fromCallable(Callable { getDeviceListAllSync(r_withUnlinked) })

    override fun getDeviceListAllSync(r_withUnlinked: Boolean): List<Device> =
        tryLoad()
            .filter { device ->
                matchDeviceStatus(device, r_withUnlinked)
            }

    /**
     * With withUnlinked true every device passes; otherwise only devices whose status is not
     * "UNLINKED".
     */
    private fun matchDeviceStatus(device: Device, withUnlinked: Boolean): Boolean {
        return withUnlinked || (COMPANION_DEVICE_STATUS_UNLINKED != device.companionDeviceStatus)
    }

    /**
     * toMutableList makes a new list, so later changes to the caller's list do not change the
     * cached one, though the Device objects are shared.
     */
    override fun updateDeviceList(r_deviceListNew: List<Device>) {
        cacheDevices(r_deviceListNew)
        deviceCache = r_deviceListNew.toMutableList()
    }


    private fun cacheDevices(newDevices: List<Device>) {
        CacheUtils.cacheItem(
            "companion_cache",
            "key_device",
            newDevices
        )
    }

    /**
     * A null result from CacheUtils, such as when nothing has been stored yet, becomes an empty
     * list.
     */
    private fun loadDevices(): List<Device> =
        CacheUtils.getCachedItem(
            "companion_cache",
            "key_device",
            CacheUtils.getType(List::class.java, Device::class.java)
        ) ?: emptyList()

    /**
     * An empty result is stored too, so later reads reuse it rather than going back to the
     * persisted copy.
     */
    private fun tryLoad(): List<Device> = deviceCache ?: loadDevices().also { result ->
        deviceCache = result
    }
    // endregion
}
