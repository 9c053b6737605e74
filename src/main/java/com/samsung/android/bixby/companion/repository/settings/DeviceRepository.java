/*
 * Reactive read access to devices: service ids, the device list with an optional forced refresh,
 * and a single device by service id, either from local storage or after a refresh.
 */
package com.samsung.android.bixby.companion.repository.settings;

import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;

import io.reactivex.Single;

import java.util.List;

public interface DeviceRepository {
    Single<List<String>> getServiceIds();

    Single<List<Device>> getDevices(boolean forceRefresh);

    Single<List<Device>> getDevicesWithMode(boolean forceRefresh, boolean ignoreDeviceId);

    Single<Device> getDeviceFromLocal(String serviceId);

    Single<Device> getDeviceByServiceId(String serviceId);
}
